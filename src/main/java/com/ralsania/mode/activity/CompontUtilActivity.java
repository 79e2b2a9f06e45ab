package com.ralsania.mode.activity;

import com.ralsania.mode.device.PreferenceHelper;
import com.ralsania.mode.fragment.CompontUtilFragmentActivity;
import com.ralsania.mode.request.BaseRequest;

/**
 * A single-page screen with the utilities of CompontUtilFragmentActivity; request results arrive at
 * onDataReceived.
 */
public abstract class CompontUtilActivity extends CompontUtilFragmentActivity {
	protected BaseRequest request;

	public PreferenceHelper getSettings() {
		return getAppConfig();
	}
}
