/*
 * Posts a sound-and-vibrate system notification that opens a given Intent, caching the
 * NotificationManager in a static field on first use. Every call uses id 1, so a newer
 * notification replaces the one still shown rather than stacking.
 */
package com.lanmetor.courier.user.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanmetor.courier.user.R;

public class NotificationUtil {
	
	/**
	 * Fetched lazily from the first context passed in and reused after that.
	 */
	static NotificationManager notificationManager;
	
	public static NotificationManager getNotificationManager(Context context){
		if (notificationManager==null) {
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return notificationManager;
	}
	
	public static void showNotification(Context context,String tickerText,String contentText,Intent intent){
		long when = System.currentTimeMillis();
		Notification notification = new Notification(R.drawable.notify_icon, tickerText, when);
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.whoo);
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
		notification.contentView = null;
		
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
		// with the new intent's.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, tickerText, contentText,pendingIntent);
		
		getNotificationManager(context).notify(1, notification);
	} 
	
}
