// Stand-in for the unserved xUtils 2 library (com.lidroid.xutils), written from the app's calls only.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.core.BitmapSize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images off the main thread and shows them on views: an ImageView gets the image, another
 * view gets it as background. A uri is an http(s) address, "assets/<path>" or a file path. Images
 * are not cached (the app turns the memory cache off, and no disk cache is kept here).
 */
public class BitmapUtils {
	private final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());
	/** The uri each view is waiting for; a view given a newer uri ignores older loads. Main thread only. */
	private final Map<View, String> pending = new WeakHashMap<View, String>();
	private BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
	private int loadingImage;
	private int failedImage;
	private boolean autoRotation;
	private int readTimeout = 15000;
	private int poolSize = 3;
	private ExecutorService pool;

	/**
	 * diskCachePath is ignored here because no disk cache is kept, unlike xUtils, which stores
	 * downloaded images under that path.
	 */
	public BitmapUtils(Context context, String diskCachePath) {
		this.context = context;
	}

	public BitmapUtils configDefaultLoadingImage(int resId) {
		loadingImage = resId;
		return this;
	}

	public BitmapUtils configDefaultLoadFailedImage(int resId) {
		failedImage = resId;
		return this;
	}

	/** Turns photos upright by their EXIF orientation. */
	public BitmapUtils configDefaultAutoRotation(boolean autoRotation) {
		this.autoRotation = autoRotation;
		return this;
	}

	/**
	 * Ignored here, since nothing is cached whatever the flag; xUtils turns its disk cache on or
	 * off with it.
	 */
	public BitmapUtils configDiskCacheEnabled(boolean enabled) {
		return this;
	}

	/**
	 * Ignored here, since no memory cache exists; xUtils turns its in-memory image cache on or off
	 * with it.
	 */
	public BitmapUtils configMemoryCacheEnabled(boolean enabled) {
		return this;
	}

	public BitmapUtils configThreadPoolSize(int size) {
		poolSize = size;
		return this;
	}

	public BitmapUtils configDefaultReadTimeout(int timeout) {
		readTimeout = timeout;
		return this;
	}

	public BitmapUtils configDefaultDisplayConfig(BitmapDisplayConfig config) {
		displayConfig = config;
		return this;
	}

	/**
	 * Does nothing here, as there is no memory cache; in xUtils it drops the image of that uri
	 * from the memory cache.
	 */
	public void clearMemoryCache(String uri) {
	}

	public <T extends View> void display(T container, String uri) {
		display(container, uri, null);
	}

	public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callback) {
		BitmapDisplayConfig config = displayConfig;
		pending.put(container, uri);
		if (loadingImage != 0)
			show(container, context.getResources().getDrawable(loadingImage));
		pool().execute(() -> {
			Bitmap loaded;
			try {
				loaded = load(uri, config);
			} catch (Exception e) {
				loaded = null;
			}
			Bitmap bitmap = loaded;
			main.post(() -> {
				if (pending.get(container) != uri)
					return;
				pending.remove(container);
				if (bitmap == null) {
					Drawable failed = failedImage != 0 ? context.getResources().getDrawable(failedImage) : null;
					if (callback != null)
						callback.onLoadFailed(container, uri, failed);
					else if (failed != null)
						show(container, failed);
				} else if (callback != null) {
					// The source is always URI here because every image is loaded afresh, where
					// xUtils can report a memory or disk cache hit.
					callback.onLoadCompleted(container, uri, bitmap, config, BitmapLoadFrom.URI);
				} else {
					show(container, new BitmapDrawable(context.getResources(), bitmap));
					if (config.getAnimation() != null)
						container.startAnimation(config.getAnimation());
				}
			});
		});
	}

	private static void show(View view, Drawable drawable) {
		if (view instanceof ImageView)
			((ImageView) view).setImageDrawable(drawable);
		else
			view.setBackgroundDrawable(drawable);
	}

	private Bitmap load(String uri, BitmapDisplayConfig config) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (InputStream in = open(uri)) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1;)
				bytes.write(buf, 0, n);
		}
		byte[] data = bytes.toByteArray();
		BitmapFactory.Options options = new BitmapFactory.Options();
		BitmapSize max = config.getBitmapMaxSize();
		if (max != null) {
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			options.inSampleSize = 1;
			while (options.outWidth / options.inSampleSize > max.getWidth()
					|| options.outHeight / options.inSampleSize > max.getHeight())
				options.inSampleSize *= 2;
			options.inJustDecodeBounds = false;
		}
		if (config.getBitmapConfig() != null)
			options.inPreferredConfig = config.getBitmapConfig();
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
		if (bitmap == null || !autoRotation)
			return bitmap;
		int orientation = new ExifInterface(new ByteArrayInputStream(data)).getAttributeInt(
				ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
				: orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
				: orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
		if (degrees == 0)
			return bitmap;
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	private InputStream open(String uri) throws IOException {
		if (uri.startsWith("assets/"))
			return context.getAssets().open(uri.substring("assets/".length()));
		if (uri.startsWith("http://") || uri.startsWith("https://")) {
			HttpURLConnection c = (HttpURLConnection) new URL(uri).openConnection();
			c.setConnectTimeout(readTimeout);
			c.setReadTimeout(readTimeout);
			return c.getInputStream();
		}
		return new FileInputStream(uri);
	}

	private synchronized ExecutorService pool() {
		if (pool == null)
			pool = Executors.newFixedThreadPool(poolSize, r -> {
				Thread t = new Thread(r, "BitmapUtils");
				t.setDaemon(true);
				return t;
			});
		return pool;
	}
}
