package com.lanmetor.courier.zxing.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Sends a preview frame to the registered Handler as one message, with the camera resolution in
 * arg1 and arg2 and the frame bytes as obj.
 */
public class PreviewCallbackHandler implements Camera.PreviewCallback  {

	private static final String TAG = PreviewCallbackHandler.class.getSimpleName();

	public  PreviewCallbackHandler(CameraManager cameraManager){
		this.cameraManager = cameraManager;
	}
	private final CameraManager cameraManager;
	private Handler previewHandler;
	private int previewMessage;

	public void setHandler(Handler previewHandler, int previewMessage) {
		this.previewHandler = previewHandler;
		this.previewMessage = previewMessage;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Point cameraResolution = cameraManager.getCameraResolution();
		// The field is read once, so the null check and the send use the same handler.
		Handler thePreviewHandler = this.previewHandler;
		if (cameraResolution != null && thePreviewHandler != null) {
			Message message = thePreviewHandler.obtainMessage(this.previewMessage, cameraResolution.x,
					cameraResolution.y, data);
			message.sendToTarget();
			// Clearing the handler means each setHandler call delivers at most one frame. Later
			// frames are only logged until it is set again.
			this.previewHandler = null;
		} else {
			Log.d(TAG, "Got preview callback, but no handler or resolution available");
		}
	}


}
