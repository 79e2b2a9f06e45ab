/*
 * Posted by a failed load to the same view. When run, it reloads the url through the shared xUtils
 * BitmapUtils with the same callback.
 */
package com.ralsania.mode.display;

import android.view.View;

import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.ImageUtils;

class RetryLoadTask implements Runnable {

	final RetryingLoadCallback callback;
	final View view;
	final String url;

	RetryLoadTask(RetryingLoadCallback callback, View view, String url) {
		this.callback = callback;
		this.view = view;
		this.url = url;
	}

	@Override
	public void run() {
		// Decrementing before the reload means the callback's retries check on the next failure
		// sees the lowered count.
		callback.retries--;
		ImageUtils.getBitmapUtils(BaseApplication.getInstance()).display(view, url, callback);
	}

}
