/*
 * Screen where the user enters a name and a birthday. onCreate wires the views, font, input rules
 * and listeners, then fills the fields from the stored row. Submitting writes the pair through
 * DBHelper, refreshes the widgets and opens the next screen. Below Android 8.0, a checkbox
 * switches notifications.
 */
package com.allenix.luckup_en;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

public class MainActivity extends Activity {
	private TextView textTitle;
	private TextView textName, textBirthday;
	private EditText editName;
	private DatePicker dateBirthday;
	private Button submit;
	private CheckBox notificationCheckBox;
	
	private Typeface typeface;
	/**
	 * Points at the most recently created instance; it is set in onCreate and never cleared here.
	 */
	public static MainActivity activity;
	private DBHelper helper;
	
	private String db_name = "", db_birthday = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.main);

		MobileAds.initialize(this, getResources().getString(R.string.banner_app_id));
		helper = DBHelper.getInstance(getApplicationContext());

		typeface = Typeface.createFromAsset(getAssets(), "font_.ttf");

		textTitle = (TextView) findViewById(R.id.textTitle);
		textName = (TextView) findViewById(R.id.textName);
		editName = (EditText) findViewById(R.id.editName);
		textBirthday = (TextView) findViewById(R.id.textBirthday);
		dateBirthday = (DatePicker) findViewById(R.id.dateBirthday);
		submit = (Button) findViewById(R.id.submit);

		textTitle.setTypeface(typeface);
		// The title shows today's date, formatted by the same Utility.formatDate call used for the
		// birthday.
		textTitle.setText(dateNow() + "");
		textName.setTypeface(typeface);
		editName.setTypeface(typeface);
		textBirthday.setTypeface(typeface);
		submit.setTypeface(typeface);
		
		notificationCheckBox = findViewById(R.id.cb_ntf);
		// On Android 8.0 and up the checkbox is hidden and its state is not loaded.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationCheckBox.setVisibility(View.INVISIBLE);
		} else {
			boolean isChecked = Utility.isNotificationEnabled(getApplicationContext());
			notificationCheckBox.setChecked(isChecked);
		}


		/* TEXT EVENT LISTENERS */
		// Limit name to 30 characters
		editName.setFilters(new InputFilter[] {
				new InputFilter() {
				    // Checks the text as it would be with dest[dstart, dend) replaced by the new
				    // input against the pattern; returning "" drops the input, null keeps it.
				    public CharSequence filter(CharSequence src, int start,
				                int end, Spanned dest, int dstart, int dend) {
			        	// Example: typing '7' after "Ann" gives "Ann7", which fails the pattern
			        	// and is dropped, and a paste that would make 31 chars is dropped whole.
			        	// Allowed chars are Latin letters, Cyrillic а–я and А–Я, spaces and
			        	// hyphens.
			        	String result = new StringBuilder(dest).replace(dstart, dend,
			        			src.subSequence(start, end).toString()).toString();
			        	if (!Pattern.matches(getPattern(), result)) {
			                return "";
			            }
			            return null;
				    }
				    
				    private String getPattern() {
				        return "[a-zA-Z\u0430-\u044f\u0410-\u042f \\-]{0,30}";
				    }
				}
		});

		editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				String text = editName.getText().toString();
				if (text.length() > 0) {
					// Only the first letter is capitalized. setText moves the cursor to the start,
					// which is why setSelection below moves it back to the end.
					String temp = text.substring(0, 1).toUpperCase(Locale.US);
					temp += text.substring(1);
					editName.setText(temp);
				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.incomplete_data_message), Toast.LENGTH_SHORT)
							.show();
				}
				editName.setSelection(editName.getText().length());
				// Hide the keyboard / Next
				if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_NEXT 
						|| actionId == EditorInfo.IME_ACTION_DONE) {
					InputMethodManager kb = (InputMethodManager) 
							getSystemService(Context.INPUT_METHOD_SERVICE);
					kb.hideSoftInputFromWindow(editName
							.getApplicationWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					return true;
				}
				return false;
			}
		});

		/* CLICK EVENT LISTENERS */
		submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Context mContext = getApplicationContext();
				// Clearing focus commits any value typed into the picker's fields before the date
				// is read.
				dateBirthday.clearFocus();
				if (editName.getText().toString().length() > 0) {
					String name = editName.getText().toString();
					String birthday = getFormattedBday(dateBirthday);
					
					// The row is saved first; then the widgets are refreshed and the next screen
					// receives the same name and birthday.
					helper.setPersonalData(name, birthday);

					Utility.updateExistingWidgets(mContext);
					Utility.startSecondActivity(mContext, name, birthday);
				} else {
					Toast.makeText(mContext, getResources().getString(R.string.incomplete_data_message), Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

        loadDataFromDB();
        editName.setSelection(editName.getText().length());
				
	}

	private String getFormattedBday(DatePicker datePicker) {
		int day = datePicker.getDayOfMonth();
		int month = datePicker.getMonth();
		int year = datePicker.getYear();
		// getMonth is zero-based, as is Calendar.MONTH in dateNow, so both pass the same
		// convention to formatDate.
		return Utility.formatDate(day, month, year);
	}

	private void loadDataFromDB() {
		db_name = helper.getPersonalData(PersonalData.NAME);
		db_birthday = helper.getPersonalData(PersonalData.BIRTHDAY);
        // The stored birthday is read as day-month-year with a one-based month. On a fresh install
        // it is "", which splits into one element and leaves the fields unchanged.
        String[] temp_array = db_birthday.split("-");
        
		boolean validDataFromDB = !db_name.equals("")
				&& temp_array.length == 3;
		if (validDataFromDB) {
			editName.setText(db_name);
			dateBirthday.updateDate(Integer.valueOf(temp_array[2]),
					Integer.valueOf(temp_array[1]) - 1,
					Integer.valueOf(temp_array[0]));
		}
	}

	private String dateNow() {
		Calendar rightNow = Calendar.getInstance();

		int day, month, year;
		day = rightNow.get(Calendar.DATE);
		month = rightNow.get(Calendar.MONTH);
		year = rightNow.get(Calendar.YEAR);
		
		return Utility.formatDate(day, month, year);
	}

	/**
	 * Public with one View parameter, the form a layout onClick handler needs; it saves the
	 * checked state through Utility.
	 */
	public void onCheckBoxClick(View view) {
		if (view instanceof CheckBox) {
			Context mContext = getApplicationContext();
			CheckBox checkBox = (CheckBox) view;
			Utility.setNotificationEnabled(mContext, checkBox.isChecked());
		}
	}
}
