// Stand-in for the unserved xUtils 2 library (com.lidroid.xutils), written from the app's calls only.
package com.lidroid.xutils.bitmap;

import android.graphics.Bitmap;
import android.view.animation.Animation;

import com.lidroid.xutils.bitmap.core.BitmapSize;
import com.lidroid.xutils.task.Priority;

/** How loaded images are decoded and shown: pixel format, largest size, and the animation played when one appears. */
public class BitmapDisplayConfig {
	private Animation animation;
	private Bitmap.Config bitmapConfig;
	private BitmapSize bitmapMaxSize;

	public Animation getAnimation() {
		return animation;
	}

	public void setAnimation(Animation animation) {
		this.animation = animation;
	}

	public Bitmap.Config getBitmapConfig() {
		return bitmapConfig;
	}

	public void setBitmapConfig(Bitmap.Config bitmapConfig) {
		this.bitmapConfig = bitmapConfig;
	}

	public BitmapSize getBitmapMaxSize() {
		return bitmapMaxSize;
	}

	public void setBitmapMaxSize(BitmapSize bitmapMaxSize) {
		this.bitmapMaxSize = bitmapMaxSize;
	}

	public void setPriority(Priority priority) {
	}
}
