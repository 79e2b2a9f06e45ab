/*
 * Runs on the decode thread with a MultiFormatReader set up once from decodeMode. DECODE messages
 * carry a frame and its width and height, and QUIT ends the thread's looper. Each frame is turned
 * to portrait, cut to the activity's crop rect and decoded. The result, or a failure, is then
 * posted to the activity's capture handler, which asks for the next frame after a failure.
 */
package com.lanmetor.courier.zxing.utils;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lanmetor.courier.base.BaseScanCodeActivity;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Decodes the scan window of a preview frame on the decode thread.
 */
final class DecodeHandler extends Handler {

	private final BaseScanCodeActivity activity;
	private final MultiFormatReader multiFormatReader = new MultiFormatReader();
	private boolean running = true;

	DecodeHandler(BaseScanCodeActivity activity, int decodeMode) {
		this.activity = activity;
		EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
		// The barcode bit adds the listed 1D formats. With neither bit set, the format set stays
		// empty and is passed as given.
		if ((decodeMode & DecodeThread.BARCODE_MODE) != 0) {
			formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
					BarcodeFormat.EAN_8, BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
					BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED));
		}
		if ((decodeMode & DecodeThread.QRCODE_MODE) != 0) {
			formats.add(BarcodeFormat.QR_CODE);
		}
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
		// Sets UTF-8 as the character set hint for decoded content.
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		multiFormatReader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		// After QUIT, any messages still queued are ignored.
		if (!running) {
			return;
		}
		if (message.what == CaptureActivityHandler.DECODE) {
			decode((byte[]) message.obj, message.arg1, message.arg2);
		} else if (message.what == CaptureActivityHandler.QUIT) {
			running = false;
			// Ending the looper lets DecodeThread finish, which quitSynchronously waits for.
			Looper.myLooper().quit();
		}
	}

	/**
	 * The frame is in the sensor's landscape axes; it is turned to portrait, as the crop rect is,
	 * before the scan window is cut out.
	 */
	private void decode(byte[] data, int width, int height) {
		// Only the first width*height bytes are read, and PlanarYUVLuminanceSource treats them as
		// luminance. The copy turns the image 90 degrees clockwise: source (x, y) goes to row x,
		// column height-1-y. With width 4 and height 2, the pixel x=3, y=0 (index 3) lands at
		// index 3*2+2-0-1 = 7, the last column of row 3.
		byte[] rotated = new byte[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				rotated[x * height + height - y - 1] = data[x + y * width];
			}
		}
		Rect rect = activity.getCropRect();
		Result rawResult = null;
		try {
			// Width and height are swapped because the rotated frame is height pixels wide and
			// width pixels tall.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width,
					rect.left, rect.top, rect.width(), rect.height(), false);
			rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException re) {
			// not found in this frame
		} catch (IllegalArgumentException e) {
			// scan window outside the frame
		} finally {
			// The reader is reset in every case, so state from this frame does not carry over to
			// the next one.
			multiFormatReader.reset();
		}
		// With no capture handler the outcome is dropped. Otherwise a failure is reported too, and
		// that report is what keeps the frame loop going.
		Handler handler = activity.getCaptureHandler();
		if (handler != null) {
			if (rawResult != null) {
				Message.obtain(handler, CaptureActivityHandler.DECODE_SUCCEEDED, rawResult).sendToTarget();
			} else {
				Message.obtain(handler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
			}
		}
	}
}
