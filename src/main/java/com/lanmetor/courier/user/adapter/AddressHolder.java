/*
 * Caches the views of one inflated address row so AddressAdapter.getView can rebind it without
 * repeated lookups; the adapter stores the holder as the row's tag.
 */
package com.lanmetor.courier.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetor.courier.view.SwipeListItemView;

/**
 * 收货地址视图记录类
 * 
 */
final class AddressHolder {

	AddressHolder(AddressAdapter adapter) {
		this.adapter = adapter;
	}

	final AddressAdapter adapter;

	// 列表中的项目布局
	SwipeListItemView itemLayout;
	// 更新的按钮
	View updateButton;
	// 删除的按钮
	View deleteButton;
	// 内部布局
	View layout;
	// 该项目的姓名
	TextView name;
	// 该项目的电话号码
	TextView phone;
	// 联系人的地址
	TextView addressText;
	// 是否为默认的条目
	ImageView defaultMark;
}
