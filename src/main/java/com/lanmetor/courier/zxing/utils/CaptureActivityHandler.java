/*
 * Handler on the UI thread that drives the scan loop with DecodeThread. The constructor starts the
 * thread, starts the preview and asks for one frame for DECODE. Each DECODE_FAILED asks for
 * another frame, and DECODE_SUCCEEDED stops the loop and passes the result to the activity. The
 * running flag decides whether more frames are requested.
 */
package com.lanmetor.courier.zxing.utils;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.Result;
import com.lanmetor.courier.base.BaseScanCodeActivity;
import com.lanmetor.courier.zxing.camera.CameraManager;

/**
 * Runs preview and decoding for the scan screen: each frame goes to the decode thread until one
 * decodes, whose Result goes to the activity.
 */
public class CaptureActivityHandler extends Handler {

	public static final int DECODE = 1;
	public static final int DECODE_SUCCEEDED = 2;
	public static final int DECODE_FAILED = 3;
	public static final int QUIT = 4;

	private final BaseScanCodeActivity activity;
	private final CameraManager cameraManager;
	private final DecodeThread decodeThread;
	private boolean running;

	/**
	 * decodeMode is a mask of DecodeThread.BARCODE_MODE and DecodeThread.QRCODE_MODE.
	 */
	public CaptureActivityHandler(BaseScanCodeActivity activity, CameraManager cameraManager, int decodeMode) {
		this.activity = activity;
		this.cameraManager = cameraManager;
		decodeThread = new DecodeThread(activity, decodeMode);
		decodeThread.start();
		running = true;
		// The preview must be running before the frame request, because requestPreviewFrame does
		// nothing while not previewing.
		cameraManager.startPreview();
		// running is set just above, so this first request goes through and starts the loop.
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case DECODE_SUCCEEDED:
			// Clearing running first means no further frame is requested; nothing in this class
			// starts decoding again after a success.
			running = false;
			activity.handleDecode((Result) message.obj, message.getData());
			break;
		case DECODE_FAILED:
			restartPreviewAndDecode();
			break;
		default:
			break;
		}
	}

	public void quitSynchronously() {
		running = false;
		// Stopping the preview first also clears the frame callback's handler, so no new frame
		// reaches the decode thread.
		cameraManager.stopPreview();
		// QUIT makes DecodeHandler quit its looper, which lets the thread end.
		Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
		try {
			// Waits at most 500 ms; if the thread has not ended by then or the wait is
			// interrupted, shutdown goes on anyway.
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// continue
		}
		// Drops results already queued, so a decode that finished during shutdown is never
		// handled.
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}

	private void restartPreviewAndDecode() {
		if (running) {
			cameraManager.requestPreviewFrame(decodeThread.getHandler(), DECODE);
		}
	}
}
