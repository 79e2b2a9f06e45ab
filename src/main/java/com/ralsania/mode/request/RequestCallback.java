/*
 * Receives HTTP callbacks for one BaseRequest and works on its package-private fields. onStart
 * shows the loading dialog when progress is enabled and the view is active. onSuccess posts a
 * ResponseRunnable that runs handleSuccess 600 ms later. onFailure picks an error text and reports
 * the failure.
 */
package com.ralsania.mode.request;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.app.mode.ResourceIds;
import com.ralsania.mode.bean.ApiResult;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

class RequestCallback extends RequestCallBack {

	RequestCallback(BaseRequest baseRequest) {
		request = baseRequest;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Once the view is gone or inactive, nothing is shown and the listener is not told.
		if (request.view == null || !request.view.isActive())
			return;
		// The request's own error text is kept unless the cause is one of the three connection
		// failures checked below.
		String text = request.errorMessage;
		Throwable t = error.getCause();
		if (t != null) {
			if (t instanceof HttpHostConnectException) {
				text = request.view.getString(ResourceIds.net_connect_fail);
			} else if (t instanceof ConnectTimeoutException) {
				text = request.view.getString(ResourceIds.net_connect_timeout);
			} else if (t instanceof SocketTimeoutException) {
				text = request.view.getString(ResourceIds.net_socket_timeout);
			}
		}
		// Same order as handleResult: cancel, toast, then the listener with a failed ApiResult
		// carrying the text.
		request.cancel();
		request.view.showToast(text);
		request.listener.onDataReceived(request.requestCode, new ApiResult(text, ""), false);
	}

	@Override
	public void onStart() {
		super.onStart();
		if (request.showProgress && request.view.isActive())
			request.view.showLoading(request.loadingMessage, request.cancelable, request.cancelListener);
	}

	@Override
	public void onSuccess(ResponseInfo info) {
		// The no-argument Handler binds to the calling thread's Looper, and the delayed
		// handleSuccess runs on that thread.
		new Handler().postDelayed(new ResponseRunnable(this, info), 600L);
	}

	final BaseRequest request;
}
