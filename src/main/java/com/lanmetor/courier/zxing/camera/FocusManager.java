/*
 * Keeps the camera focusing in a loop between start and stop. Each finished focus schedules an
 * AutoFocusTask on the thread pool. The stopped flag and the cancel of outstandingTask end the
 * loop.
 */
package com.lanmetor.courier.zxing.camera;

import android.hardware.Camera;
import android.os.AsyncTask;

/**
 * Focuses again two seconds after each focus ends, while started.
 */
final class FocusManager implements Camera.AutoFocusCallback {

	private final Camera camera;
	private final boolean useAutoFocus;
	private boolean stopped;
	private AutoFocusTask outstandingTask;

	FocusManager(Camera camera) {
		this.camera = camera;
		String focusMode = camera.getParameters().getFocusMode();
		// Only auto and macro modes call camera.autoFocus; in any other mode onAutoFocus never
		// fires, so no task is ever scheduled.
		useAutoFocus = Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode)
				|| Camera.Parameters.FOCUS_MODE_MACRO.equals(focusMode);
	}

	@Override
	public synchronized void onAutoFocus(boolean success, Camera theCamera) {
		// A callback that arrives after stop schedules nothing, which ends the loop.
		if (!stopped) {
			outstandingTask = new AutoFocusTask(this);
			outstandingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	synchronized void start() {
		stopped = false;
		autoFocus();
	}

	synchronized void autoFocus() {
		// A call that comes after stop does nothing, because of the stopped check.
		if (useAutoFocus && !stopped) {
			camera.autoFocus(this);
		}
	}

	synchronized void stop() {
		stopped = true;
		if (outstandingTask != null) {
			// Cancels a task that is still waiting, so it cannot start focusing on a camera that
			// is being stopped.
			outstandingTask.cancel(true);
			outstandingTask = null;
		}
		if (useAutoFocus) {
			camera.cancelAutoFocus();
		}
	}
}
