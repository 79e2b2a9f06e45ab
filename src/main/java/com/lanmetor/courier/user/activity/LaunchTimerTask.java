/*
 * Runs on the Timer's own thread and only posts an empty message with what 0 to the launch
 * activity's handler, so the screen switch happens on the handler's thread.
 */
package com.lanmetor.courier.user.activity;

import java.util.TimerTask;

class LaunchTimerTask extends TimerTask {

	final LauchActivity activity;

	LaunchTimerTask(final LauchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(0);
	}
}
