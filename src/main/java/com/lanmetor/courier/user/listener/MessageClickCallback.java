/*
 * Callback for a tapped Message; implementations may throw JSONException, which the caller must
 * handle.
 */
package com.lanmetor.courier.user.listener;

import com.lanmetor.courier.bean.Message;

import org.json.JSONException;

/**
 * 消息项点击回调，MessageAdapter持有
 */
public interface MessageClickCallback {

	public void onMessageClick(Message info) throws JSONException;
}
