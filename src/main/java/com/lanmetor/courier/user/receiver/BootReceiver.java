/*
 * Starts MsgNotifyService for every broadcast this receiver gets. The intent carries no queue
 * name, so the service falls back to the queue name saved in preferences.
 */
package com.lanmetor.courier.user.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.user.service.MsgNotifyService;

public class BootReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.info("BootReceiver--onReceive"+intent.getAction());
		Intent serviceIntent = new Intent(context,MsgNotifyService.class);
		serviceIntent.putExtras(new Bundle());
		context.startService(serviceIntent);
	}

}
