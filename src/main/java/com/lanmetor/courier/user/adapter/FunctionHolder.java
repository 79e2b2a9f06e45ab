/*
 * Caches the icon and badge views of a function row for FunctionAdapter to reuse.
 */
package com.lanmetor.courier.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 视图记录类
 * 
 */
final class FunctionHolder {

	FunctionHolder(FunctionAdapter adapter) {
		this.adapter = adapter;
	}

	final FunctionAdapter adapter;

	// 图标
	ImageView icon;
	// 该项目的角标
	TextView badge;
}
