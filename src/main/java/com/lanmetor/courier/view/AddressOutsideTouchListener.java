package com.lanmetor.courier.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Consumes every touch on the content view. Only an ACTION_UP above layoutTop, in the view's own
 * coordinates, dismisses.
 */
class AddressOutsideTouchListener implements OnTouchListener{
	final AddressPickerPopup popup;
	final int layoutTop;
	
	AddressOutsideTouchListener(AddressPickerPopup popup, int layoutTop){
		this.popup = popup;
		this.layoutTop = layoutTop;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height = layoutTop;
		float y = event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}
		return true;
	}
}
