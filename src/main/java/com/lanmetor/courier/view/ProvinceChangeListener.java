/*
 * Handles province changes for AddressPickerPopup: it loads the chosen province's city names into
 * the wheel it receives, selects the first city, and then refills the county wheel for that city.
 */
package com.lanmetor.courier.view;

import com.ralsania.mode.view.wheel.WheelView;
import com.lanmetor.courier.adapter.CityWheelAdapter;
import com.lanmetor.courier.util.RegionData;
import com.lanmetor.courier.wheel.WheelSelectListener;

class ProvinceChangeListener implements WheelSelectListener{
	final AddressPickerPopup popup;
	
	ProvinceChangeListener(AddressPickerPopup popup){
		this.popup = popup;
	}

	@Override
	public void onWheelSelected(WheelView wheel, int provinceIndex) {
		wheel.setViewAdapter(new CityWheelAdapter(popup.context, 
				RegionData.cityNames[provinceIndex]));
		wheel.setCurrentItem(0);
		// The county wheel is refilled for city 0 so it matches the new province's first city.
		popup.onWheelSelected(popup.countyWheel, 0);
	}
}
