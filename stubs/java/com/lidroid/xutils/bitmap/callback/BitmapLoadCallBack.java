// Stand-in for the unserved xUtils 2 library (com.lidroid.xutils), written from the app's calls only.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

/** Shows a loaded image in place of BitmapUtils; called on the main thread. */
public abstract class BitmapLoadCallBack<T extends View> {
	public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from);

	/** drawable is the configured load-failed image, or null. */
	public abstract void onLoadFailed(T container, String uri, Drawable drawable);
}
