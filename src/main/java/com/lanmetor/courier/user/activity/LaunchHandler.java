/*
 * Runs on the handler's thread when the launch timer fires. It cancels the timer, clears the field
 * and stores the current version name. It then opens the guide for a new user, or the login and
 * register screen otherwise, and releases the launch activity.
 */
package com.lanmetor.courier.user.activity;

import android.os.Handler;
import android.os.Message;

class LaunchHandler extends Handler {

	final LauchActivity activity;

	LaunchHandler(final LauchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		activity.timer.cancel();
		activity.timer = null;
		activity.getSettings().putString(
				activity, "version", activity.application.getVersionName());
		if (activity.isNewUser) {
			activity.openActivity(activity.asActivity(),
					GuidePageActivity.class);
		} else {
			activity.openActivity(activity,
					LoginRegisFragmentActivity.class);
		}
		activity.release();
	}
}
