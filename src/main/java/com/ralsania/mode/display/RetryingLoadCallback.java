/*
 * Receives xUtils bitmap load results for any view. On success it draws through the given
 * BitmapDisplayer, or as a plain background when the displayer is null, and then evicts the uri
 * from the memory cache. On failure it logs, evicts the uri, and posts a RetryLoadTask that runs
 * 1500 ms later on the same view. The retry counter lives on this callback, so views that share
 * one instance also share the count.
 */
package com.ralsania.mode.display;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.ImageUtils;
import com.ralsania.mode.util.Logger;

public class RetryingLoadCallback extends BitmapLoadCallBack<View> {

	BitmapDisplayer displayer;
	int retries;

	public RetryingLoadCallback(BitmapDisplayer displayer) {
		super();
		this.displayer = displayer;
		this.retries = 3;
	}

	@Override
	public void onLoadCompleted(View container, String uri, Bitmap bitmap,
			BitmapDisplayConfig config, BitmapLoadFrom from) {
		if (displayer != null) {
			displayer.display(container, bitmap);
		} else {
			container.setBackgroundDrawable(new BitmapDrawable(bitmap));
		}
		ImageUtils.getBitmapUtils(BaseApplication.getInstance()).clearMemoryCache(uri);
	}

	@Override
	public void onLoadFailed(View container, String uri, Drawable drawable) {
		Logger.log("picture--loader读取失败-->" + uri);
		ImageUtils.getBitmapUtils(BaseApplication.getInstance()).clearMemoryCache(uri);
		// retry after a short delay while attempts remain
		if (retries >= 0) {
			container.postDelayed(new RetryLoadTask(this,container, uri), 1500);
		}
	}

}
