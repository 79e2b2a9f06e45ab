/*
 * Background service that keeps one MsgRecvThread consuming a RabbitMQ queue. onStartCommand takes
 * the queue name from the start intent or from preferences. It replaces the thread when the name
 * changes or the thread has died, then starts it. The thread reads its connection settings from
 * mqData. onDestroy stops the thread and schedules a destroy broadcast six seconds later. The
 * thread is held in a static field, so it outlives a single service instance.
 */
package com.lanmetor.courier.user.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.rabbitmq.client.ConnectionFactory;
import com.ralsania.mode.device.PreferenceHelper;
import com.ralsania.mode.util.Logger;
import com.velletec.push.util.MqData;
import com.lanmetor.courier.user.R;

public class MsgNotifyService extends Service {

	private static MsgRecvThread receiveThread;

	String queueName;
	MqData mqData;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Host, user and password come from string resources, with the default AMQP port and the
		// root virtual host "/".
		mqData = new MqData(getString(R.string.host_ip), ConnectionFactory.DEFAULT_AMQP_PORT, "/", getString(R.string.host_user), getString(R.string.host_password));
	}

	@Override
	public void onDestroy() {
		if (receiveThread != null) {
			receiveThread.stopReceiving();
			receiveThread = null;
		}
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent("com.lanmetor.courier.user.service.MsgNotifyService.destroy");
		// Request code 1 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
		// repeated destroys replace one alarm instead of stacking several.
		PendingIntent operation = PendingIntent.getBroadcast(getApplicationContext(),
				1,intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// 6秒后发送广播
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 6000, operation);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (mqData == null) {
			mqData = new MqData(getString(R.string.host_ip), ConnectionFactory.DEFAULT_AMQP_PORT, "/", getString(R.string.host_user), getString(R.string.host_password));
		}

		queueName = PreferenceHelper.getPrefs(getBaseContext()).getString("extra_queueName", "");
		String queueNameNew = null;
		if (intent != null && intent.hasExtra("extra_queueName")) {
			queueNameNew = intent.getStringExtra("extra_queueName");
		}
		// A new name is saved so later starts without the extra, such as from BootReceiver, reuse
		// it. The old thread is stopped because its subscription is tied to the old queue.
		if(queueNameNew!=null && !queueName.equals(queueNameNew)){
			queueName = queueNameNew;
			PreferenceHelper.getPrefs(getBaseContext()).edit().putString("extra_queueName", queueName).commit();
			if (receiveThread != null) {
				receiveThread.stopReceiving();
				receiveThread = null;
			}
		}
		Logger.info("启动了MsgRecvThread()-startReceive()-"+queueName+",是否已有" + (receiveThread == null));
		// A finished Thread cannot be started again, so a dead one is replaced. A live one is
		// reused, and startReceiving then only updates its queueName field.
		if (receiveThread == null || !receiveThread.isAlive()) {
			receiveThread = new MsgRecvThread(this);
		}

		receiveThread.startReceiving(queueName);

		return super.onStartCommand(intent,Service.START_STICKY, startId);
	}
}
