package com.lanmetor.courier.user.activity;

import android.content.DialogInterface;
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
		// Returning true marks the alert as handled, so the WebView shows no dialog of its own; an
		// alert has no answer, so the page goes on at once.
		activity.showAlertDialog(true, R.string.dialog_title, message,
				R.string.dialog_sure, null, R.string.dialog_cannel, null);
		result.confirm();
		return true;
	}

	@Override
	public boolean onJsConfirm(final WebView view, final String url,
			final String message, final JsResult result) {
		// The app dialog's buttons answer the page's confirm; it cannot be cancelled without one.
		final DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					result.confirm();
				} else {
					result.cancel();
				}
			}
		};
		activity.showAlertDialog(false, R.string.dialog_title, message,
				R.string.dialog_sure, answer, R.string.dialog_cannel, answer);
		return true;
	}

	@Override
	public boolean onJsPrompt(final WebView view, final String url,
			final String message, final String defaultValue,
			final JsPromptResult result) {
		// Prompts keep the WebView's default behaviour.
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}
}
