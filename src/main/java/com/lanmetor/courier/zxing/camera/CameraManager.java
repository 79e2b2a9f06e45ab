package com.lanmetor.courier.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens the back camera in portrait, runs its preview and hands single preview frames to a
 * handler. The resolution is the sensor's: x is the long side.
 */
public class CameraManager {

	private final PreviewCallbackHandler previewCallback;
	private Camera camera;
	private FocusManager focusManager;
	private Point cameraResolution;
	private boolean previewing;

	public CameraManager(Context context) {
		this.previewCallback = new PreviewCallbackHandler(this);
	}

	public synchronized boolean isOpen() {
		return camera != null;
	}

	public synchronized void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			camera = Camera.open();
			if (camera == null) {
				throw new IOException("No camera");
			}
		}
		camera.setPreviewDisplay(holder);
		Camera.Parameters parameters = camera.getParameters();
		// The largest preview size gives the sharpest frames.
		List sizes = new ArrayList(parameters.getSupportedPreviewSizes());
		Collections.sort(sizes, new CameraSizeComparator(this));
		if (!sizes.isEmpty()) {
			Camera.Size size = (Camera.Size) sizes.get(0);
			parameters.setPreviewSize(size.width, size.height);
		}
		List focusModes = parameters.getSupportedFocusModes();
		if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		}
		camera.setParameters(parameters);
		camera.setDisplayOrientation(90);
		Camera.Size preview = camera.getParameters().getPreviewSize();
		cameraResolution = new Point(preview.width, preview.height);
	}

	public synchronized void closeDriver() {
		if (camera != null) {
			stopPreview();
			camera.release();
			camera = null;
		}
	}

	public synchronized void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
			focusManager = new FocusManager(camera);
			focusManager.start();
		}
	}

	public synchronized void stopPreview() {
		if (focusManager != null) {
			focusManager.stop();
			focusManager = null;
		}
		if (camera != null && previewing) {
			camera.stopPreview();
			previewCallback.setHandler(null, 0);
			previewing = false;
		}
	}

	/**
	 * The next preview frame goes to handler as a message what with arg1, arg2 the resolution
	 * and obj the frame.
	 */
	public synchronized void requestPreviewFrame(Handler handler, int what) {
		if (camera != null && previewing) {
			previewCallback.setHandler(handler, what);
			camera.setOneShotPreviewCallback(previewCallback);
		}
	}

	public Point getCameraResolution() {
		return cameraResolution;
	}
}
