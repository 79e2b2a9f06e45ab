package com.lanmetor.courier.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Consumes all touches on the content view. Only an ACTION_UP above layoutTop dismisses.
 */
class CompanyOutsideTouchListener implements OnTouchListener {
	final ExpressCompanyPopup popup;
	final int layoutTop;
	
	CompanyOutsideTouchListener(ExpressCompanyPopup popup, int layoutTop){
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
