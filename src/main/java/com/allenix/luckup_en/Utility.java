/*
 * Static helpers shared by the app's screens and services: they launch the two activities, format
 * dates as zero-padded dd-MM-yyyy or dd.MM.yyyy strings, and keep the notification on/off flag in
 * one private preferences file. setNotificationEnabled stores that flag and then calls
 * alarmEnabled, which reads it back and either schedules a daily NotificationService alarm at
 * 10:00 or cancels it. updateExistingWidgets passes the ids of placed widgets to WidgetService,
 * and that service uses foregroundNotification to enter the foreground.
 */
package com.allenix.luckup_en;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class Utility {

    public static final String EXTRA_BDAY = "Birthday";
    public static final String EXTRA_NAME = "Name";
    public static final String PREFERENCES_NAME = "com.allenix.luckup";
    private static final String NOTIFICATION_ENABLED = "notification_enabled";
    static final String NOTIFICATION_CHANNEL = "daily_horoscope";

    /**
     * NEW_TASK is needed because callers pass an application context, which has no task of its
     * own. CLEAR_TOP closes the activities above an existing MainActivity instead of stacking
     * another one.
     */
    public static void startMainActivity(Context context) {

        Intent intent = new Intent().setClass(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * ViewHoroscopeActivity reads both extras back in onCreate. Its loadResultData splits the
     * birthday on '-' as day, month and year, so bday has to follow that form.
     */
    public static void startSecondActivity(Context context, String name, String bday) {

        Intent intent = new Intent().setClass(context,
                ViewHoroscopeActivity.class);
        intent.putExtra(Utility.EXTRA_NAME, name);
        intent.putExtra(Utility.EXTRA_BDAY, bday);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Pads to at least two digits with the pattern "00": 7 gives "07", 12 stays "12" and a
     * four-digit year is unchanged. The pattern has no grouping, so years get no thousands
     * separator.
     */
    private static String format(int x) {

        DecimalFormat myFormatter = (DecimalFormat) NumberFormat
                .getNumberInstance(Locale.FRANCE);
        myFormatter.applyPattern("00");
        return myFormatter.format(x);
    }

    /**
     * m is the zero-based Calendar month, hence m + 1: day 7 with month index 2 yields "07-03-"
     * followed by the year. Other code splits these strings on '-' and compares the pieces as
     * text, so the padding keeps them consistent.
     */
    public static String formatDate(int d, int m, int y) {

        String date = "";
        date += format(d);
        date += "-" + format(m + 1);
        date += "-" + format(y);

        return date;
    }

    /**
     * d is milliseconds since the epoch. SimpleDateFormat renders it in the default time zone, and
     * this form only appears in toast messages.
     */
    @SuppressLint("SimpleDateFormat")
	public static String formatDate(long d) {

		SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
		Date date = new Date(d);
		return format.format(date);
	}

    /**
     * Every flag in this class lives in this one private file.
     */
    public static SharedPreferences getHoroscopeSharedPreferences(Context context) {

        return context.getSharedPreferences(Utility.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Redraws every placed HoroscopeWidget with a single service start. The ids go under
     * EXTRA_APPWIDGET_IDS, the key WidgetService reads.
     */
    public static void updateExistingWidgets(Context context) {

        ComponentName thisWidget = new ComponentName(context,
                HoroscopeWidget.class);
        AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        Intent updateWidget = new Intent(context, WidgetService.class);

        // Nothing is started when no widget of this app is placed.
        if (appWidgetIds.length > 0) {

            updateWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    appWidgetIds);
            context.startService(updateWidget);
        }
    }

    /**
     * The notification that a service shows while in the foreground. From API 26 on, a
     * notification needs an existing channel, and startForeground refuses one without a channel
     * or icon, so the channel is made here first.
     */
    static Notification foregroundNotification(Context context) {

        Notification.Builder builder = new Notification.Builder(context);
        // Creating a channel that already exists with the same settings changes nothing, so each
        // call after the first leaves the channel as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(NOTIFICATION_CHANNEL);
        }
        builder.setSmallIcon(R.drawable.ic_notification);
        return builder.getNotification();
    }

    /**
     * commit() writes synchronously, so the new value is stored before alarmEnabled reads it
     * through isNotificationEnabled.
     */
    static void setNotificationEnabled(Context context, boolean enabled) {

        SharedPreferences.Editor editor = getHoroscopeSharedPreferences(context)
                .edit();
        editor.putBoolean(NOTIFICATION_ENABLED, enabled);
        editor.commit();

        Utility.alarmEnabled(context);
    }

    /**
     * With no stored value, notifications count as on.
     */
    static boolean isNotificationEnabled(Context context) {

        return getHoroscopeSharedPreferences(context).getBoolean(
                NOTIFICATION_ENABLED, true);
    }

    /**
     * The first trigger is 10:00:00 today if that time is still ahead, otherwise tomorrow. Called
     * at 09:15 it fires today; called at 11:30, or at exactly 10:00, it moves one day on.
     * setInexactRepeating then repeats roughly every INTERVAL_DAY.
     */
    public static void alarmEnabled(Context context) {

        AlarmManager mgr = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        if (currentTime >= calendar.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        Intent intentService = new Intent(context, NotificationService.class);
        PendingIntent pendingIntentService;
        // From API 26 on, the alarm starts NotificationService as a foreground service. The same
        // request code, intent and FLAG_UPDATE_CURRENT produce the same PendingIntent on each
        // call, which lets cancel below remove an alarm set by an earlier call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pendingIntentService = PendingIntent.getForegroundService(context, 2,
                    intentService, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntentService = PendingIntent.getService(context, 2,
                    intentService, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        if (Utility.isNotificationEnabled(context)) {

            mgr.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                    pendingIntentService);
        } else {

            mgr.cancel(pendingIntentService);
        }
    }

}
