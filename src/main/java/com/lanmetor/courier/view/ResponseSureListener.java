/*
 * Confirm-button handler for ResponseTypePopup: dismisses the popup, then, if a callback exists,
 * passes the type string at the wheel's current index; for example, index 2 gives types[2].
 */
package com.lanmetor.courier.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.lanmetor.courier.wheel.OnSelectListener;

class ResponseSureListener  implements OnClickListener {
	final ResponseTypePopup popup;
	final OnSelectListener listener;
	
	ResponseSureListener(ResponseTypePopup popup, OnSelectListener listener) {
		this.popup = popup;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		if(listener != null){
			listener.onSelect(popup.types[popup.typeWheel.getCurrentItem()]);
			}
	}
}
