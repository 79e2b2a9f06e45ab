/*
 * Ends the guide when its finish button is tapped. It sets isNew to false and stores the
 * application's version name in settings, then opens the login and register screen. The guide
 * activity's release is called last.
 */
package com.lanmetor.courier.user.activity;

import android.view.View;

class GuideFinishClickListener implements View.OnClickListener {

	final GuidePagerAdapter adapter;

	GuideFinishClickListener(final GuidePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(final View v) {
		adapter.activity.getSettings().putBoolean(adapter.activity, "isNew",
				false);
		adapter.activity.getSettings().putString(
				adapter.activity, "version",
				adapter.activity.application.getVersionName());
		adapter.activity.openActivity(adapter.activity,
				LoginRegisFragmentActivity.class);
		adapter.activity.release();
	}
}
