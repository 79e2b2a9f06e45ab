/*
 * Waits two seconds on a background thread, then asks the focus manager to autofocus. An interrupt
 * only cuts the wait short.
 */
package com.lanmetor.courier.zxing.camera;

import android.os.AsyncTask;

final class AutoFocusTask extends AsyncTask<Object, Object, Object> {
	final FocusManager focusManager;
	AutoFocusTask(FocusManager focusManager){
		this.focusManager = focusManager;
	}
	@Override
	protected Object doInBackground(Object... voids) {
		try {
			Thread.sleep(2000L);
		} catch (InterruptedException e) {
			// continue
		}
		focusManager.autoFocus();
		return null;
	}
}
