/*
 * On any click, gives focus to the response activity's input field and shows the keyboard for it
 * through SystemUtils.focusAndShowKeyboard.
 */
package com.lanmetor.courier.user.activity;

import android.view.View;

import com.ralsania.mode.util.SystemUtils;

class ResponseClickListener implements View.OnClickListener {

	final ResponseActivity activity;

	ResponseClickListener(final ResponseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		SystemUtils.focusAndShowKeyboard(activity.responseInput);
	}
}
