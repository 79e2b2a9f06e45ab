/*
 * Confirm-button handler for the address popup. It dismisses the popup, then, if a callback was
 * given, joins the province, city and county names at the wheels' current indices into one string
 * and passes it to onSelect.
 */
package com.lanmetor.courier.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.lanmetor.courier.util.RegionData;
import com.lanmetor.courier.wheel.OnSelectListener;

class AddressSureListener implements OnClickListener{
	final AddressPickerPopup popup;
	final OnSelectListener listener;
	
	AddressSureListener(AddressPickerPopup popup, OnSelectListener listener) {
		this.popup = popup;
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		popup.dismiss();
		if(listener != null){
			int provinceIndex = popup.provinceWheel.getCurrentItem();
			int cityIndex = popup.cityWheel.getCurrentItem();
			int countyIndex = popup.countyWheel.getCurrentItem();
			
			// The names are joined with no separator. For example, indices 0, 1, 2 give
			// provinceNames[0] + cityNames[0][1] + countyNames[0][1][2].
			listener.onSelect(RegionData.provinceNames[provinceIndex] + 
		    		RegionData.cityNames[provinceIndex][cityIndex] +
					RegionData.countyNames[provinceIndex][cityIndex][countyIndex]);
		}
	}
}
