/*
 * Schedules a roughly daily start of WidgetService whenever the widgets update, passing it the ids
 * of every placed widget of this provider. The schedule is cancelled when the last widget is
 * removed. Both methods build the PendingIntent the same way, so the cancel matches the scheduled
 * alarm.
 */
package com.allenix.luckup_en;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

public class HoroscopeWidget extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
    	Intent widgetService = new Intent(context, 
    			WidgetService.class);
    	ComponentName thisWidget = new ComponentName(context,
				HoroscopeWidget.class);
		// All ids of this provider are sent, not only appWidgetIds, so the service sees every
		// instance.
		int[] ids = appWidgetManager.getAppWidgetIds(thisWidget);
		widgetService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
		PendingIntent pendingIntent;
		
		// Activating foregroundService for Android 8.0+.
		boolean requiresForegroundAlarmService = 
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
		// Request code 1 and the same target component must match those in onDisabled for the
		// cancel to find this alarm; the ids extra does not affect that match.
		if (requiresForegroundAlarmService) {
		    pendingIntent = PendingIntent.getForegroundService(context, 1, 
		    		widgetService, PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
		    pendingIntent = PendingIntent.getService(context, 1, 
		    		widgetService, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		// HOUR 0 with AM sets the time to midnight at the start of today, which has already
		// passed. The first run therefore comes soon after, then about once a day.
		Calendar calendar = Calendar.getInstance(); 
		calendar.set(Calendar.HOUR, 0); 
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.AM_PM, Calendar.AM);
	    AlarmManager alarmManager = 
	    		(AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Inexact RTC alarms do not wake the device and may be batched, so a run can come late.
        alarmManager.setInexactRepeating(
        		AlarmManager.RTC, calendar.getTimeInMillis(), 
        		AlarmManager.INTERVAL_DAY, pendingIntent);
	}
	
	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		Intent intent = new Intent(context.getApplicationContext(), 
				WidgetService.class);
		// The intent must be the same as the PendingIntent used 
		// to activate the alarm
		PendingIntent pendingIntent;
				
		// Activating foregroundService for Android 8.0+.
	    boolean requiresForegroundAlarmService = 
	            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
	    if (requiresForegroundAlarmService) {
	        pendingIntent = PendingIntent.getForegroundService(
	        		context.getApplicationContext(), 1, 
	        		intent, PendingIntent.FLAG_UPDATE_CURRENT);
	    } else {
	        pendingIntent = PendingIntent.getService(context.getApplicationContext(), 
	        		1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	    }
		AlarmManager alarmManager = 
				(AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
	}

}
