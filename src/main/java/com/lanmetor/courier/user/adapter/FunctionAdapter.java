/*
 * Fills rows for function entries, showing each RequestTarget as its icon with an optional count
 * badge. Rows are inflated once and their views cached in a FunctionHolder stored on the tag.
 */
package com.lanmetor.courier.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetor.courier.bean.RequestTarget;
import com.lanmetor.courier.user.R;

import java.util.ArrayList;

/**
 * 功能列表适配器
 * 
 */
public class FunctionAdapter extends BaseAdapter {

	public FunctionAdapter(Context context, ArrayList func) {
		this.context = context;
		functions = func;
	}

	public RequestTarget getFunction(int position) {
		// Every element must be a RequestTarget or the cast fails.
		return (RequestTarget) functions.get(position);
	}

	@Override
	public int getCount() {

		// A null collection shows as empty.
		if (functions == null)
			return 0;
		return functions.size();
	}

	@Override
	public Object getItem(int position) {
		return getFunction(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FunctionHolder functionHolder = null;
		RequestTarget function = null;

		if (convertView == null) {
			functionHolder = new FunctionHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_func, null);
			functionHolder.icon = (ImageView) convertView
					.findViewById(R.id.func_item_img);
			functionHolder.badge = (TextView) convertView
					.findViewById(R.id.func_item_barge);
			convertView.setTag(functionHolder);
		} else {
			functionHolder = (FunctionHolder) convertView.getTag();
		}

		function = getFunction(position);
		// iconId must be a valid drawable resource id.
		functionHolder.icon.setImageResource(function.iconId);

		// The badge text is capped above 99: 5 shows as "5" and 100 shows as "99+". A count of
		// zero or less hides the badge entirely, so a recycled row does not keep an old badge.
		if (function.badgeCount > 0) {
			functionHolder.badge.setVisibility(View.VISIBLE);

			if (function.badgeCount <= 99)
				functionHolder.badge.setText("" + function.badgeCount);
			else
				functionHolder.badge.setText("99+");

		} else
			functionHolder.badge.setVisibility(View.GONE);

		return convertView;
	}

	private Context context;
	// 功能的集合
	private ArrayList functions;
}
