package com.lanmetor.courier.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Consumes every touch on the content view. Only an ACTION_UP above the layout's top, read at
 * touch time, in the view's own coordinates, dismisses.
 */
class AddressOutsideTouchListener implements OnTouchListener{
	final AddressPickerPopup popup;
	final View layout;
	
	AddressOutsideTouchListener(AddressPickerPopup popup, View layout){
		this.popup = popup;
		this.layout = layout;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height = layout.getTop();
		float y = event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}
		return true;
	}
}
