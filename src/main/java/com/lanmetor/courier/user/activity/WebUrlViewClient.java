/*
 * Connects a WebView's page events to the web activity. A loading dialog opens when a page starts
 * and is hidden when the page finishes or fails. An SSL error cancels the load. URL loading is
 * handled here: tel: links open the dialer, and all other links are loaded in the same view.
 */
package com.lanmetor.courier.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralsania.mode.util.Logger;

class WebUrlViewClient extends WebViewClient {

	final WebUrlActivity activity;

	WebUrlViewClient(final WebUrlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
		Logger.d("onPageFinished" + url);
		activity.hideLoading();
	}

	@Override
	public void onPageStarted(final WebView view, final String url,
			final Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.showKeyLoadingDialog("正在努力打开网站，请稍后。。。", activity);
	}

	@Override
	public void onReceivedError(final WebView view, final int errorCode,
			final String description, final String failingUrl) {
		// A failed load hides the loading dialog here as well as showing the toast.
		activity.showToast("打开失败", 2000);
		activity.hideLoading();
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public void onReceivedSslError(final WebView view,
			final SslErrorHandler handler, final SslError error) {
		// Cancelling stops the load on any certificate error without asking the user, so the page
		// is not shown.
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		// tel: links open the dialer with the number, everything else stays in the WebView
		if (url.startsWith("tel:")) {
			// ACTION_DIAL leaves the call to the user and needs no permission.
			final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			activity.startActivity(intent);
		} else {
			view.loadUrl(url);
		}
		// Returning true in both branches tells the WebView that the URL was handled here. For
		// this reason, ordinary links are loaded explicitly through loadUrl.
		return true;
	}
}
