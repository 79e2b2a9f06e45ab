/*
 * Caches the views of one card row, including the swipe container, so CardAdapter.getView can
 * rebind recycled rows without looking the views up again.
 */
package com.lanmetor.courier.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetor.courier.view.SwipeListItemView;

/**
 * 银行卡视图记录类
 * 
 */
final class CardHolder {

	CardHolder(CardAdapter adapter) {
		this.adapter = adapter;
	}

	final CardAdapter adapter;

	SwipeListItemView itemLayout;
	// 删除的按钮
	View deleteButton;
	// 内部布局
	View layout;
	// 该项目的最后四位数字
	TextView lastNo;
	// 该银行卡的logo
	ImageView logo;
	// 银行的名称
	TextView bank;
}
