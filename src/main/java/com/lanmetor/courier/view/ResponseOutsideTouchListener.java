package com.lanmetor.courier.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Consumes all touches on the content view. Only an ACTION_UP above the layout's top, read at
 * touch time, dismisses.
 */
class ResponseOutsideTouchListener implements OnTouchListener{
	final ResponseTypePopup popup;
	final View layout;
	
	ResponseOutsideTouchListener(ResponseTypePopup popup, View layout){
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
