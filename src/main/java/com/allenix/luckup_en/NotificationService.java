/*
 * Posts one notification that opens SplashActivity, then stops itself. onCreate first moves the
 * service to the foreground, which Android 8.0+ requires of a service started as a foreground
 * service.
 */
package com.allenix.luckup_en;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public class NotificationService extends Service {
	
	@Override
	public void onCreate() {
	    super.onCreate();
	    Notification notification = Utility.foregroundNotification(this);
	    // Id 2 is the foreground notification; the posted one uses 3, so the two stay separate.
	    startForeground(2, notification);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		showNotification();
		// Each start posts the notification and stops right away; the service does no lasting
		// work.
		stopSelf();
		return super.onStartCommand(intent, flags, startId);
	}
	
	private void showNotification() {
		Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
		// SINGLE_TOP keeps a SplashActivity that is already on top from being stacked again.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
		
		Notification.Builder builder = new Notification.Builder(this);
		builder.setAutoCancel(true);
		builder.setTicker(getResources().getString(R.string.ntf_ticker_text));
		builder.setContentTitle(getResources().getString(R.string.ntf_content_title));
		builder.setContentText(getResources().getString(R.string.ntf_content_text));
		builder.setSmallIcon(R.drawable.ic_notification);
		builder.setContentIntent(pendingIntent);
		// foregroundNotification in onCreate made the channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder.setChannelId(Utility.NOTIFICATION_CHANNEL);
		}
		Notification notification = builder.getNotification();
		NotificationManager notificationManager = (NotificationManager) 
				getSystemService(NOTIFICATION_SERVICE);
		notificationManager.notify(3, notification);
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		// Binding returns null, so clients cannot bind to this service.
		return null;
	}
}
