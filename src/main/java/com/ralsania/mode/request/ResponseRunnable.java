/*
 * Carries a response through the delay posted by RequestCallback.onSuccess and, when run, passes
 * it to the owning request's handleSuccess.
 */
package com.ralsania.mode.request;

import com.lidroid.xutils.http.ResponseInfo;

class ResponseRunnable implements Runnable {
	final RequestCallback callback;
	final ResponseInfo info;
	
	ResponseRunnable(RequestCallback requestCallback, ResponseInfo responseInfo) {
		callback = requestCallback;
		info = responseInfo;
	}

	@Override
	public void run() {
		callback.request.handleSuccess(info);
	}
}
