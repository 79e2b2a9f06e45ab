/*
 * Caches the text and icon views of a message row for MessageAdapter to reuse.
 */
package com.lanmetor.courier.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 消息视图记录类
 * 
 */
final class MessageHolder {

	MessageHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	final MessageAdapter adapter;

	// 该消息的详情
	TextView title;
	// 事件图片
	ImageView icon;
}
