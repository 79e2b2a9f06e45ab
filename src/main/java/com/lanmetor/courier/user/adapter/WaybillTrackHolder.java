package com.lanmetor.courier.user.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * 物流跟踪视图记录类
 */
final class WaybillTrackHolder {

	// 时间
	TextView time;
	// 跟踪信息
	TextView content;
	// 时间轴上的圆点
	View dot;
}
