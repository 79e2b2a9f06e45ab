/*
 * Callback for a tapped message, adding onMessageClick to MessageClickCallback.
 */
package com.lanmetor.courier.user.listener;

import com.lanmetor.courier.bean.Message;

/**
 * 消息项点击监听
 */
public interface MessageClickListener extends MessageClickCallback {
	
	public void onMessageClick(Message info);
}
