package com.lanmetor.courier.user.adapter;

import android.content.Context;

import com.lanmetor.courier.adapter.CityWheelAdapter;

/**
 * 文字数组滚轮适配器
 */
public class WheelArrayAdapter extends CityWheelAdapter {

	public WheelArrayAdapter(Context context, String[] items) {
		super(context, items);
	}

	/**
	 * Rows come from itemResource, each item's text going into its itemTextResource view.
	 */
	public WheelArrayAdapter(Context context, String[] items, int itemResource, int itemTextResource) {
		super(context, items);
		setItemResource(itemResource);
		setItemTextResource(itemTextResource);
	}
}
