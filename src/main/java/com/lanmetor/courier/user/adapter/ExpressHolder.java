/*
 * Caches the six views of one parcel row so ExpressAdapter.getView can rebind a recycled row
 * without looking them up again.
 */
package com.lanmetor.courier.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 快递视图记录类
 * 
 */
final class ExpressHolder {

	ExpressHolder(ExpressAdapter adapter) {
		this.adapter = adapter;
	}

	final ExpressAdapter adapter;

	// 该项目的订单编号
	TextView number;
	// 该项目的状态
	TextView status;
	// 联系人姓名
	TextView empName;
	// 联系人地址
	TextView address;
	// 联系人的电话号码
	TextView phone;
	// 快递或包裹的图片
	ImageView photo;
}
