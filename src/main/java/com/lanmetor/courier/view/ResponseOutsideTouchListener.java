package com.lanmetor.courier.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Consumes all touches on the content view. Only an ACTION_UP above layoutTop dismisses.
 */
class ResponseOutsideTouchListener implements OnTouchListener{
	final ResponseTypePopup popup;
	final int layoutTop;
	
	ResponseOutsideTouchListener(ResponseTypePopup popup, int layoutTop){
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
