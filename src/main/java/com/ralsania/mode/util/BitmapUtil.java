/*
 * Static helpers that rotate, decode, crop, round and compress bitmaps. Square cropping scales the
 * short side to the target size while keeping the aspect ratio, then cuts the centred square.
 * cropToSquare does only that, centerCrop calls it with the short side, and scaleToSquare, used by
 * toSquare, also enforces a minimum size and rounds the corners. decodeScaledFile reads the bounds
 * first, then decodes subsampled in RGB_565 and turns portrait images by 90 degrees;
 * compressToFile builds on it and lowers the quality until the output is small enough.
 * getDecodeOptions builds one Options object lazily, and every decodeResource call reuses it.
 */
package com.ralsania.mode.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

	/**
	 * Builds a new bitmap from the whole source transformed by a rotation of rotate degrees, with
	 * filtering on.
	 */
	public static Bitmap rotate(int rotate, Bitmap bm) {
		// 构造一个矩阵对象
		Matrix matrix = new Matrix();
		// 根据图片的方向，旋转相应的角度
		matrix.postRotate(rotate);
		// 生成新的位图
		return Bitmap.createBitmap(bm, 0, 0,
				bm.getWidth(), bm.getHeight(), matrix, true);
	}

	/**
	 * Built once by getDecodeOptions and reused by every decodeResource call.
	 */
	private static BitmapFactory.Options decodeOptions = null;

	public static Bitmap decodeResource(Context context, int resId) {

		Bitmap bitmap = null;
		InputStream is = null;
		is = context.getResources().openRawResource(resId);
		// Decodes with the shared RGB_565 options; data that cannot be decoded gives null.
		bitmap = BitmapFactory.decodeStream(is, null, getDecodeOptions());
		try {

			// The stream is closed after decoding; a close failure is only printed.
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public static Bitmap centerCrop(Context context, Bitmap map) {

		final int width = map.getWidth();
		final int height = map.getHeight();
		// 需要剪裁的边框的宽度,单位dp

		int cropMargin = 0;
		// 求出边框宽度对应的首选图片宽度
		int preferredSize = width - cropMargin;
		// 如果边框宽度大于因此宽度，取因此宽度
		int cropSize = width > height ? height : width;
		if (preferredSize > cropSize)
			preferredSize = cropSize;
		// Example: 800x600 gives preferredSize 800, capped to 600, and cropToSquare cuts the
		// 600x600 block starting at x=100.
		return BitmapUtil.cropToSquare(map, preferredSize);
	}

	public static Bitmap toSquare(Bitmap original) {
		if (original == null)
			return null;

		// The height is only a minimum request; scaleToSquare raises it to at least the short side
		// minus five.
		return BitmapUtil.scaleToSquare(original, original.getHeight());
	}

	public static Bitmap roundCorners(Bitmap bitmap, float radius) {
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();
		
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		int col = 0xFF424242;
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, width, height);
		Rect rect0 = new Rect(0, 0, width, height);
		RectF roundRect = new RectF(rect0);

		// Clears to fully transparent, so pixels outside the rounded rectangle stay empty.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(col);
		canvas.drawRoundRect(roundRect, radius, radius, paint);

		// SRC_IN keeps the source only where the rectangle was drawn, so the rectangle acts as a
		// mask and the corners come out transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect0, rect, paint);
		return output;

	}

	public static Bitmap scaleToSquare(Bitmap source, final int pixels) {
		
		Bitmap result = null;
		// A null source or a non-positive size gives null.
		if(source==null||pixels<=0)
			return result;
		
		int width = source.getWidth();
		int height = source.getHeight();

		int preferredSize = height > width ? width : height;
		int x = -5;
		// 需要剪裁的边框的宽度
		preferredSize += x;
		// 目标边长不小于短边减去边框
		int size = pixels;
		// pixels is a lower bound: the side is never below the short side minus five. Example:
		// 400x300 with pixels 100 gives size 295.
		if (size < preferredSize)
			size = preferredSize;
		// 按比例伸展后的长度
		int d = Math.max(width, height);
		int l = Math.min(width, height);
		// Integer division truncates: 400x300 at size 295 gives longSide 118000/300 = 393.
		int longSide = d * size / l;

		int bWidth, bHeight;
		if (width > height) {
			bWidth = longSide;
			bHeight = size;
		} else {
			bWidth = size;
			bHeight = longSide;
		}
		Bitmap scaled;

		// Running out of memory while scaling or cropping returns null instead of throwing.
		try {
			scaled = Bitmap.createScaledBitmap(source, bWidth, bHeight, true);
		} catch (OutOfMemoryError e) {
			return null;
		}
		
		// 剪裁下来的图片
		int startX = (bWidth - size) / 2;
		// Centres the square on the long axis: for 393x295 that is startX 49, startY 0.
		int startY = (bHeight - size) / 2;
		Bitmap cropped;
		try {
			cropped = Bitmap.createBitmap(scaled, startX, startY, size, size);
		} catch (OutOfMemoryError e) {
			return null;
		}
		result = roundCorners(cropped, longSide);
		return result;
	}
	

	public final static Bitmap decodeScaledFile(String imgUri) {

		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first pass only fills outWidth and outHeight, without allocating pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgUri, opts);

		int imageHeight = opts.outHeight;
		int imageWidth = opts.outWidth;

		opts.inSampleSize = 1;

		final int REQUIRED_SIZE = 320;

		// Example: 1280x960 gives scale 320*960/1280 = 240, and both terms below equal 4, so the
		// decode is quartered to about 320 wide.
		int scale = REQUIRED_SIZE * imageHeight / imageWidth;

		// A result below 1, as for images under 320 wide, is treated as 1 by BitmapFactory.
		opts.inSampleSize = Math.max(imageWidth / REQUIRED_SIZE,
				imageHeight / scale);
		opts.inJustDecodeBounds = false;
		// RGB_565 uses two bytes per pixel and has no alpha.
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inInputShareable = true;
		opts.inPurgeable = true;

		Bitmap bitmap = BitmapFactory.decodeFile(imgUri, opts);

		Bitmap result = bitmap;
		// 竖向图片旋转90度
		if (imageHeight > imageWidth) {
			result = rotate(90, bitmap);
		}
		return result;
	}

	public static BitmapFactory.Options getDecodeOptions() {
		if (decodeOptions == null) {
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			decodeOptions.inPurgeable = true;
			decodeOptions.inInputShareable = true;
		}
		return decodeOptions;
	}

	public static void compressToFile(String oldPath, File destFile) {
		Bitmap bitmap = BitmapUtil.decodeScaledFile(oldPath);
		// A null decode result leaves destFile untouched.
		if (bitmap == null)
			return;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The extension keeps its dot, e.g. ".png", which getCompressFormat matches by substring.
		String extension = StreamUtil.getFileExtension(oldPath);
		Bitmap.CompressFormat format = getCompressFormat(extension);
		int options = 80;
		bitmap.compress(format, options, baos);
		Logger.log("图片大小为" + baos.toByteArray().length+","+format);
		// Integer kilobytes, so output up to 513,023 bytes is kept. Quality steps 70, 60, and so
		// on down to 0, at most eight re-encodes, and the loop stops at 0 even if the output is
		// still larger.
		while (baos.toByteArray().length / 1024 > 500 && options > 0) {
			baos.reset();
			options -= 10;
			bitmap.compress(format, options, baos);
		}
		Logger.log("222图片大小为" + baos.toByteArray().length);
		try {
			FileOutputStream fos = new FileOutputStream(destFile);
			fos.write(baos.toByteArray());
			if (bitmap != null && !bitmap.isRecycled()) {
				// The decoded bitmap is owned here and recycled once its bytes are written.
				bitmap.recycle();
			}
			baos.flush();
			fos.flush();
			fos.close();
			baos.close();
		} catch (Exception e) {
			// Any write failure is only printed, and the caller gets no signal.
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 根据扩展名选择压缩格式，bmp和png用PNG，其余用JPEG
	 */
	public static Bitmap.CompressFormat getCompressFormat(String extension) {
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		// The match is case-sensitive: ".png" gives PNG, while ".PNG" gives JPEG.
		if (extension != null && (extension.indexOf("bmp") >= 0 || extension.indexOf("png") >= 0)) {
			format = Bitmap.CompressFormat.PNG;
		}
		return format;
	}
	
	public static Bitmap cropToSquare(Bitmap source, int pixels) {

		if(source==null||pixels<=0)
			return null;
		
		int width = source.getWidth();
		int height = source.getHeight();

		// 图像尺寸不够时原样返回
		if(width<pixels||height<pixels)
			return source;
		
		Bitmap output = null;
		
		// 按比例伸展后的长度
		int d = Math.max(width, height);
		int l = Math.min(width, height);
		// Example: 1200x900 at pixels 300 gives longSide 400, a 400x300 scale and a 300x300 crop
		// from x=50.
		int longSide = d * pixels / l;

		int bWidth, bHeight;
		if (width > height) {
			bWidth = longSide;
			bHeight = pixels;
		} else {
			bWidth = pixels;
			bHeight = longSide;
		}
		Bitmap scaled;

		try {
			scaled = Bitmap.createScaledBitmap(source, bWidth, bHeight, true);
		} catch (OutOfMemoryError e) {
			return null;
		}
		
		// 剪裁下来的图片
		int startX = (bWidth - pixels) / 2;
		int startY = (bHeight - pixels) / 2;
		try {
			 output = Bitmap.createBitmap(scaled, startX, startY, pixels, pixels);
			// The intermediate bitmap is recycled unless it is the source or the returned bitmap,
			// because createScaledBitmap and createBitmap may return an existing object.
			if (scaled != source && scaled != output)
				scaled.recycle();
		} catch (OutOfMemoryError e) {
			return null;
		}

		return output;
	}
}
