/*
 * Turns pushed JSON messages into Message objects, counts them by code, posts a system
 * notification and then offers them to registered PackMessageHandler listeners. onReceive parses
 * the extra_broadCast_data string, stores msgCount in unreadCount, then calls handleMessage and
 * dispatchMessage in that order. The counters, the listener list and the cached
 * NotificationManager are static, so every receiver instance in the process shares them.
 */
package com.lanmetor.courier.user.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.SoundPlayer;
import com.lanmetor.courier.wheel.PackMessageHandler;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.activity.MsgNotifyFragmentActivity;
import com.lanmetor.courier.user.activity.WebUrlActivity;
import com.lanmetor.courier.user.app.PackUserApp;
import com.lanmetor.courier.user.util.NotificationUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgReceiver extends BroadcastReceiver {

	/**
	 * Total unread count reported by the server in each message's msgCount field; it is shown in
	 * notification titles.
	 */
	public static int unreadCount = 0;
	public static int systemMsgCount = 0;
	public static int alertMsgCount = 0;

	public static NotificationManager manager = null;

	/**
	 * Holds the newest listener first, because addListener inserts at index 0.
	 */
	private static final LinkedList<PackMessageHandler> listeners = new LinkedList<PackMessageHandler>();

	/**
	 * 解析消息
	 * @param json
	 * @return Message
	 * @throws org.json.JSONException
	 */
	public static Message parseMessage(JSONObject json) throws JSONException {
		// msgId must be an int in the JSON and is kept as text. Any missing key throws
		// JSONException, which drops the message. The date is the local time of receipt.
		String msgId = json.getInt("msgId") + "";
		int msgCode = json.getInt("msgCode");
		String msgContent = json.getString("msgContent");
		String msgData = json.getString("msgData");
		String jumpType = json.getString("jumpType");
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date(System.currentTimeMillis()));

		return new Message(msgId, msgCode, jumpType, msgContent,msgData, false, date);
	}

	public static void addListener(PackMessageHandler listener) {
		listeners.add(0, listener);
	}

	/**
	 * Called only from dispatchMessage when no active listener took the message. The notification
	 * id is fixed at 1, so each new notification replaces the previous one.
	 */
	private void showNotification(Context context, Message msg) {
		// 通知
		Notification note = new Notification(R.drawable.notify_icon, // 图标id
											 msg.msgContent, // 提示文字
											 System.currentTimeMillis());// 通知时间
		note.defaults |= Notification.DEFAULT_SOUND;// 默认声音
		// 定义震动
		note.defaults |= Notification.DEFAULT_VIBRATE;
        // FLAG_ONGOING_EVENT --- 表明该通知正在进行中(诸如一个正在下载，后台运行着beep,connected到游戏,连接到远程机器).用户不能清除它,只能通过程序代码清除.
        // FLAG_AUTO_CANCEL   --- 表明当通知被用户点击时,该通知自动清除.
		note.flags = Notification.FLAG_ONGOING_EVENT + Notification.FLAG_AUTO_CANCEL;
		note.contentView = null;
		// 点击通知后要到的 Acitvity

		Intent intent = new Intent(context, MsgNotifyFragmentActivity.class);
		intent.putExtra("velletec_data", msg);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);

		// 用上面的属性拼接成 Notification 对象

		note.setLatestEventInfo(context, (PackUserApp.currentExpress == null ? "" : PackUserApp.currentExpress.getName())
										 + " (" + unreadCount + "条新消息)", msg.msgContent, contentIntent);

		getNotificationManager(context).notify(1, note);

	}

	public static void removeListener(PackMessageHandler listener) {
		listeners.remove(listener);
	}

	/**
	 * Looks up the manager on first use and caches it in the static field.
	 */
	public NotificationManager getNotificationManager(Context context) {
		if (manager == null) {
			manager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return manager;
	}

	public void dispatchMessage(Context context, Message msg, JSONObject json) {
		boolean handled = false;
		// A listener counts only while isActive() returns true. handled becomes true for any
		// active listener, whatever its handleMessage returns, so the fallback notification
		// appears only when no listener is active.
		if (listeners != null && !listeners.isEmpty()) {
			for (PackMessageHandler listener : listeners) {

				if (listener.isActive()) {
					Logger.debug("消息--" + listener);
					if (listener.handleMessage(msg)) {
						handled = true;
					}else {
						handled = true;
					}
				}
			}
		}

		if (!handled) {
			showNotification(context, msg);

			Intent intent = new Intent(context, MsgNotifyFragmentActivity.class);
			intent.putExtra("velletec_data", msg);
		} else {
			// When a listener took the message, the device vibrates instead of showing the
			// notification.
			SoundPlayer.vibrate(context, 300L);
		}
	}

	public synchronized boolean handleMessage(Context context, Message msg) {
		Intent intent = new Intent();
		// The listed codes raise systemMsgCount and 509 raises alertMsgCount. Code 512 makes the
		// notification open WebUrlActivity, with msgData as the url and msgContent as the title.
		// Other codes get an empty intent. The method returns true in every case, so
		// dispatchMessage runs for each parsed message.
		switch (msg.msgCode) {
		case 500:
		case 502:
		case 503:
		case 504:
		case 505:
		case 506:
		case 507:
		case 510:
		case 511:
			systemMsgCount += 1;
			break;
		case 509:
			alertMsgCount += 1;
			break;
		case 512:
			intent = new Intent(context, WebUrlActivity.class);
			intent.putExtra("url", msg.msgData);
            intent.putExtra("title_id", msg.msgContent);
			break;
		default:
			break;
		}

		NotificationUtil.showNotification(context, "您有 (" + unreadCount + "条新消息)", msg.msgContent, intent);
		return true;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && intent.hasExtra("extra_broadCast_data")) {
			String msgStr = intent.getStringExtra("extra_broadCast_data");
			Logger.debug("收到推送消息--" + msgStr);

			JSONObject json;
            try {
                json = new JSONObject(msgStr);
                Message msg = parseMessage(json);
                // Read after parseMessage, so a message without msgCount is dropped before any
                // counting.
                unreadCount = json.getInt("msgCount");
            	if (handleMessage(context, msg)) {
            		dispatchMessage(context, msg, json);
            	}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

}
