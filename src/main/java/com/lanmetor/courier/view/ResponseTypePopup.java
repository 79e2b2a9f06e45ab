/*
 * Shows a bottom popup with a single wheel listing the strings from the goodType array resource.
 * The constructor loads the strings first, then styles the wheel and binds it to them. The confirm
 * button, through ResponseSureListener, reads the wheel's current index and looks it up in the
 * same array. A release above pop_layout dismisses the popup through ResponseOutsideTouchListener.
 * typeWheel and types are package-visible so that listener can read them.
 */
package com.lanmetor.courier.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.SystemUtils;
import com.ralsania.mode.view.wheel.WheelView;
import com.lanmetor.courier.DrawableResourceIds;
import com.lanmetor.courier.LayoutResourceIds;
import com.lanmetor.courier.ArrayResourceIds;
import com.lanmetor.courier.StyleResources;
import com.lanmetor.courier.ViewResourceIds;
import com.lanmetor.courier.adapter.CityWheelAdapter;
import com.lanmetor.courier.wheel.OnSelectListener;

public class ResponseTypePopup extends PopupWindow {
	/** 响应类型 */
	final WheelView typeWheel;
	
	private final View contentView;
	/**
	 * Loaded once from resources; a wheel item index and an index into this array refer to the
	 * same type.
	 */
	String[] types;

	public ResponseTypePopup(Activity context, OnSelectListener selectListener) {
		super(context);
		SystemUtils.hideKeyboard(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		contentView 		= inflater.inflate(LayoutResourceIds.dialog_response, null);
		typeWheel 	= (WheelView) contentView.findViewById(ViewResourceIds.response_type);
		// Must be loaded before setupAdapter, which builds the wheel's adapter from this array.
		types = context.getResources().getStringArray(ArrayResourceIds.goodType);
		
		styleWheel(typeWheel);
		setupAdapter(context);
		
		Button sure 	 = (Button)	  contentView.findViewById(ViewResourceIds.response_sel_sure);
		sure.setTypeface(BaseApplication.getInstance().getFontTypeface());
		sure.setOnClickListener(new ResponseSureListener(this, selectListener));
		
		setContentView(contentView);
		setWidth (ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable so the popup takes input instead of the window beneath it.
		setFocusable(true);
		setAnimationStyle(StyleResources.Waybill_PopupWindow);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		
		View layout = contentView.findViewById(ViewResourceIds.pop_layout);
		contentView.setOnTouchListener(new ResponseOutsideTouchListener(this, layout));
	}

	/**
	 * 初始化类型wheel，并设置初始选中第一项。
	 */
	private void setupAdapter(Context context) {
		// The same adapter class the address wheels use, here given the plain type strings.
		typeWheel.setViewAdapter(new CityWheelAdapter(context, types));
		// Moving to item 1 and back to 0 leaves the wheel on the first type, index 0.
		typeWheel.setCurrentItem(1);
		typeWheel.setCurrentItem(0);
	}
	
	/**
	 * Same styling as the address picker wheels: background, foreground, white shadow fade and
	 * five visible rows.
	 */
	private void styleWheel(WheelView wheel) {
		wheel.setWheelBackground(DrawableResourceIds.wheel_bg_holo);
		wheel.setWheelForeground(DrawableResourceIds.wheel_val_holo);
		wheel.setShadowColor(0xFFFFFFFF, 0xAFFFFFFF, 0x55FFFFFF);
		wheel.setVisibleItems(5);
	}
}
