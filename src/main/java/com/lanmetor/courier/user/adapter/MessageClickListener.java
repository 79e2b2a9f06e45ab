/*
 * Forwards a click on a message row's icon to the adapter's MessageClickCallback with the bound
 * Message. With a null callback nothing happens, and a JSONException thrown by the callback is
 * printed and swallowed.
 */
package com.lanmetor.courier.user.adapter;

import android.view.View;

import com.lanmetor.courier.bean.Message;

import org.json.JSONException;

/**
 * 消息的点击监听器
 */
class MessageClickListener implements View.OnClickListener {

	MessageClickListener(MessageAdapter adapter, Message message) {
		this.adapter = adapter;
		this.message = message;
	}

	final Message message;

	final MessageAdapter adapter;

	@Override
	public void onClick(View v) {
		if (adapter.callback != null) {
			try {
				adapter.callback.onMessageClick(message);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
