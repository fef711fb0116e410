/*
 * Shows a splash screen with a custom font for about two seconds. A background thread then reads
 * the stored name and birthday from DBHelper, starts the next screen based on them and finishes
 * the splash. Pressing back clears exitWithAppStart, so the thread finishes without launching
 * anything.
 */
package com.allenix.luckup_en;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class SplashActivity extends Activity {
	private int msec = 0;
	private Thread splashThread;
	/**
	 * Read by the splash thread after its wait; onBackPressed clears it to cancel the follow-up
	 * launch.
	 */
	private boolean exitWithAppStart = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		
		//Set font for label
		Typeface tf = Typeface.createFromAsset(this.getAssets(), "font_.ttf");		
		((TextView)findViewById(R.id.splashText)).setTypeface(tf);
		
		splashThread = new Thread() {
		@Override
		public void run() {
			
			try {
			   super.run();
			   // Two passes of 1000 ms each: msec goes 0, 1000, 2000, then the loop exits.
			   while (msec < 2000) {
				   msec += 1000;
				   sleep(1000);				   				 
			   }
			DBHelper db = DBHelper.getInstance(getApplicationContext());
			String name = db.getPersonalData(PersonalData.NAME);
			String birthday = db.getPersonalData(PersonalData.BIRTHDAY);
			
			if(exitWithAppStart) {
				// A screen starts only when both values are empty or both are filled; with exactly
				// one filled, nothing starts and the splash just finishes.
				if(name.length() == 0 && birthday.length() == 0 ) {
					Utility.startMainActivity(getApplicationContext());	
				} else if(name.length() > 0 && birthday.length() > 0 ) {				 
					Utility.startSecondActivity(getApplicationContext(), name, birthday);
				}
			}
			   
			   finish();
			} catch (Exception e) {	}
		}
		};

		splashThread.start();
	}
	
	@Override
	public void onBackPressed() {
		exitWithAppStart = false;
		super.onBackPressed();
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(getApplicationContext().getResources().getConfiguration());
    }
}
