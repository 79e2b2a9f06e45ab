// Stand-in for the unserved xUtils 2 library (com.lidroid.xutils), written from the app's calls only.
package com.lidroid.xutils.bitmap;

import android.content.Context;
import android.util.DisplayMetrics;

import com.lidroid.xutils.bitmap.core.BitmapSize;

public final class BitmapCommonUtils {
	private BitmapCommonUtils() {
	}

	public static BitmapSize getScreenSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new BitmapSize(dm.widthPixels, dm.heightPixels);
	}
}
