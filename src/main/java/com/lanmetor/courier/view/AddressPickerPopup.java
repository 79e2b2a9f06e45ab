/*
 * Shows a bottom popup with three linked wheels for province, city and county, each filled from
 * the RegionData name arrays. The constructor inflates the layout and hands the confirm button to
 * AddressSureListener. It also attaches a touch listener that dismisses the popup on a release
 * above pop_layout, then styles the wheels and links them in setupWheels. When the province
 * changes, ProvinceChangeListener refills the city wheel and calls onWheelSelected for the county
 * wheel. When the city changes, onWheelSelected is called directly. The wheels are package-visible
 * so both listeners can read the current indices.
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
import com.lanmetor.courier.StyleResources;
import com.lanmetor.courier.ViewResourceIds;
import com.lanmetor.courier.adapter.CityWheelAdapter;
import com.lanmetor.courier.util.RegionData;
import com.lanmetor.courier.wheel.OnSelectListener;
import com.lanmetor.courier.wheel.WheelLinkListener;
import com.lanmetor.courier.wheel.WheelSelectListener;

public class AddressPickerPopup extends PopupWindow implements WheelSelectListener {
	/**
	 * Kept so onWheelSelected and ProvinceChangeListener can build new adapters after the
	 * constructor has returned.
	 */
	Context 	 context;
	
	private final View contentView;
	/** Wheel 城市 */
	final WheelView cityWheel;
	/** Wheel 区县 */
	final WheelView countyWheel;
	/** Wheel 省 */
	final WheelView provinceWheel;

	public AddressPickerPopup(Activity context, OnSelectListener selectListener) {
		super(context);
		this.context = context;
		SystemUtils.hideKeyboard(context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		contentView 	= inflater.inflate(LayoutResourceIds.dialog_address_select, null);
		provinceWheel 	= (WheelView) contentView.findViewById(ViewResourceIds.address_province);
		cityWheel 		= (WheelView) contentView.findViewById(ViewResourceIds.address_city);
		countyWheel 	= (WheelView) contentView.findViewById(ViewResourceIds.address_county);
		Button sure 	= (Button)	  contentView.findViewById(ViewResourceIds.address_sel_sure);
		
		sure.setTypeface(BaseApplication.getInstance().getFontTypeface());
		sure.setOnClickListener(new AddressSureListener(this, selectListener));
		
		setContentView(contentView);
		setWidth (ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable so the popup takes input instead of the window beneath it.
		setFocusable(true);
		setAnimationStyle(StyleResources.Waybill_PopupWindow);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		
		// The layout's top is read at each touch. An ACTION_UP above it dismisses the popup.
		View layout = contentView.findViewById(ViewResourceIds.pop_layout);
		contentView.setOnTouchListener(new AddressOutsideTouchListener(this, layout));
		
		styleWheel(provinceWheel);
		styleWheel(cityWheel);
		styleWheel(countyWheel);
		
		// Must run after the three wheels are looked up, because it links them and fills the
		// province wheel.
		setupWheels();
	}

	/**
	 * 绑定、初始化级联wheel，并设置初始选中第一项。
	 */
	private void setupWheels(){
		// City-to-county link, with this popup as handler, so changing the city refills the county
		// wheel through onWheelSelected.
		new WheelLinkListener(context, cityWheel, countyWheel, this);
		// Province-to-city link, handled by ProvinceChangeListener, which fills the wheel it
		// receives from cityNames using the province index.
		new WheelLinkListener(context, provinceWheel, cityWheel, new ProvinceChangeListener(this));
		provinceWheel.setViewAdapter(new CityWheelAdapter(context, RegionData.provinceNames));

		// Moving to item 1 and back to 0 leaves the first province selected, with the current item
		// having changed along the way.
		provinceWheel.setCurrentItem(1);
		provinceWheel.setCurrentItem(0);
	}
	
	/**
	 * Gives every wheel in this popup the same background, foreground, white shadow fade and five
	 * visible rows.
	 */
	private void styleWheel(WheelView wheel) {
		wheel.setWheelBackground(DrawableResourceIds.wheel_bg_holo);
		wheel.setWheelForeground(DrawableResourceIds.wheel_val_holo);
		wheel.setShadowColor(0xFFFFFFFF, 0xAFFFFFFF, 0x55FFFFFF);
		wheel.setVisibleItems(5);
	}

	@Override
	public void onWheelSelected(WheelView wheel, int itemIndex) {
		CityWheelAdapter adapter = new CityWheelAdapter(context,
				RegionData.countyNames
						[provinceWheel.getCurrentItem()][itemIndex]);
		adapter.setTextSize(10);
		wheel.setViewAdapter(adapter);
		wheel.setCurrentItem(0);
	}
}
