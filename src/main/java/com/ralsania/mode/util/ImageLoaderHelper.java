/*
 * Sets up the Universal Image Loader singleton once per process and supplies its default display
 * options. init gives a quarter of the maximum heap to an LRU memory cache, reports that size as a
 * custom value named useTotalMemory, and puts the disk cache in the application's cache path.
 * getDisplayOptions builds one options object on first use, and init installs it as the loader's
 * default.
 */
package com.ralsania.mode.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.Formatter;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.app.mode.ColorRes;
import com.app.mode.DrawableRes;
import com.ralsania.mode.module.BaseApplication;

import im.fir.sdk.FIR;

import java.io.File;

public class ImageLoaderHelper {

	/**
	 * Built by the first getDisplayOptions call and reused afterwards.
	 */
	static DisplayImageOptions displayOptions = null;

	/**
	 * Read and set inside the synchronized init, so only the first call configures the loader and
	 * the size arguments of later calls are ignored.
	 */
	static boolean initialized = false;

	public static DisplayImageOptions getDisplayOptions() {
		if (displayOptions == null)
			// 使用DisplayImageOptions.Builder()创建DisplayImageOptions
			displayOptions = new DisplayImageOptions.Builder()
					.showStubImage(ColorRes.transparent)
					// 设置图片在下载期间显示的图片
					.showImageForEmptyUri(DrawableRes.default_pic)
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.bitmapConfig(Bitmap.Config.RGB_565)
					// 设置显示图片的质量
					.cacheOnDisc(false)
					// 不缓存到磁盘
					.cacheInMemory(true).build();
		return displayOptions;
	}

	public static String toFileUri(String picUrl) {
		String uri = picUrl;
		if (picUrl.startsWith("/"))
			uri = ImageDownloader.Scheme.FILE.wrap(picUrl);
		return uri;
	}

	public static synchronized void init(Context appCtx, int maxImageWidth,
			int maxImageHeight) {
		if (initialized)
			return;
		// Set before configuration starts, so later calls return at once even if this one throws.
		initialized = true;

		long mem = Runtime.getRuntime().maxMemory();
		// Example: a 256 MB heap limit gives a 64 MB memory cache.
		int cacheSize = (int) (mem / 4);
		FIR.addCustomizeValue("useTotalMemory",
				Formatter.formatFileSize(appCtx, cacheSize));

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				appCtx)
				// max width, max height，即保存的每个缓存文件的最大长宽
				.memoryCacheExtraOptions(maxImageWidth, maxImageHeight)
				// 使用这个可能会减慢ImageLoader
				.discCacheExtraOptions(maxImageWidth, maxImageHeight,
						Bitmap.CompressFormat.JPEG, 75, null)
				// 线程池内加载的数量
				.threadPoolSize(5)
				.memoryCache(new LruMemoryCache(cacheSize))
				// 你可以通过自己的内存缓存实现
				.memoryCacheSize(cacheSize).memoryCacheSizePercentage(25)
				// 缓存到内存的最大数量
				.discCache(
						new UnlimitedDiscCache(new File(BaseApplication
								.getInstance().getCachePath())))
				// 自定义缓存路径
				.discCacheSize(50 * 1024 * 1024).discCacheFileCount(100)
				.defaultDisplayImageOptions(getDisplayOptions()).writeDebugLogs() // Remove for release app
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

}
