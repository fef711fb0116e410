/*
 * A date picker dialog whose title always shows the string resource dateDialog_label. The title is
 * set in the constructor and set again after each date change, once the base class has handled
 * that change.
 */
package com.allenix.luckup_en;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

public class CstmDatePickerDialog extends DatePickerDialog {
	
	private Context context;
	
	public CstmDatePickerDialog(Context context, 
			DatePickerDialog.OnDateSetListener listener, int year, int month,
			int day) {
		super(context, listener, year, month, day);
		this.context = context;
		setTitle();
	}
	
    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
    	super.onDateChanged(view, year, month, day);
    	setTitle();
    }
    
    private void setTitle() {
        String title = context.getResources().getString(R.string.dateDialog_label);
        this.setTitle(title);
    }    

}
