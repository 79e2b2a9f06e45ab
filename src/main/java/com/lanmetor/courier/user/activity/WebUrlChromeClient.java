package com.lanmetor.courier.user.activity;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanmetor.courier.user.R;

class WebUrlChromeClient extends WebChromeClient {

	final WebUrlActivity activity;

	WebUrlChromeClient(final WebUrlActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(final WebView view, final String url,
			final String message, final JsResult result) {
		// Returning true marks the alert as handled, so the WebView shows no dialog of its own.
		activity.showAlertDialog(true, R.string.dialog_title, message,
				R.string.dialog_sure, null, R.string.dialog_cannel, null);
		return true;
	}

	@Override
	public boolean onJsConfirm(final WebView view, final String url,
			final String message, final JsResult result) {
		// The app dialog is shown, and the default handling still runs afterwards.
		activity.showAlertDialog(true, R.string.dialog_title, message,
				R.string.dialog_sure, null, R.string.dialog_cannel, null);
		return super.onJsConfirm(view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(final WebView view, final String url,
			final String message, final String defaultValue,
			final JsPromptResult result) {
		// Prompts keep the WebView's default behaviour.
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}
}
