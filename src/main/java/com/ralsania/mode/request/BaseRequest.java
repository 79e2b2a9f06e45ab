/*
 * Base for POST requests sent through the HttpUtils from ImageUtils.getHttpUtils, reporting to a
 * RequestListener under a request code and showing progress and errors on an ActivityView. Each
 * execute method stores the URL and params, optionally header names, and calls send, which sets
 * requesting and hands a RequestCallback to HttpUtils. That callback shows the loading dialog on
 * start and, after a delay, passes a successful response to handleSuccess, which parses it with
 * parseResponse and hands the result to handleResult. handleResult toasts failures, calls cancel,
 * then notifies the listener; because cancel clears requesting, a response arriving after cancel
 * is ignored.
 */
package com.ralsania.mode.request;

import android.content.DialogInterface;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.callback.RequestListener;
import com.ralsania.mode.view.ActivityView;
import com.ralsania.mode.util.ImageUtils;
import com.ralsania.mode.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest {

	protected ActivityView view;
	protected RequestListener listener;
	protected HttpHandler requestHandler;
	protected int requestCode;

	/**
	 * Defaults to true; the six-argument constructor overwrites it with its argument.
	 */
	boolean showProgress = true;
	/**
	 * Set by send and cleared by cancel; handleSuccess does nothing unless it is still true.
	 */
	boolean requesting;
	boolean cancelable;
	private HttpUtils httpUtils;
	private String url;
	private RequestParams params;
	private ArrayList headerNames;
	String loadingMessage;
	String errorMessage;
	DialogInterface.OnCancelListener cancelListener;

	public BaseRequest(ActivityView activityView, RequestListener listener, int loadingResId, int errorResId,
                       int requestCode) {
		this(activityView, listener, loadingResId, errorResId, requestCode, true);
	}

	public BaseRequest(ActivityView view, RequestListener listener, int loadingResId, int errorResId,
                       int requestCode, boolean showProgress) {
		this.view = view;
		// The loading text is looked up only when a dialog will be shown; otherwise loadingMessage
		// stays null.
		if (showProgress)
			this.loadingMessage = view.getString(loadingResId);
		this.errorMessage = view.getString(errorResId);
		this.listener = listener;
		this.requestCode = requestCode;
		this.showProgress = showProgress;

		this.httpUtils = ImageUtils.getHttpUtils();
		// Lets a cancelled loading dialog call cancel on this request.
		this.cancelListener = new CancelListener(this);
	}

	private void send() {
		requesting = true;
		requestHandler = httpUtils.send(HttpMethod.POST, url, params, new RequestCallback(this));
	}

	protected void handleSuccess(ResponseInfo responseInfo) {
		if (requesting) {
			// Starts as a result built from errorMessage; it is what handleResult receives if the
			// body is null or parseResponse throws.
			ApiResult data = new ApiResult(errorMessage);
			String jsonStr = (String) responseInfo.result;
			Logger.debug("onSuccess访问成功了()" + jsonStr);
			if (jsonStr != null) {
				try {
					JSONObject json = new JSONObject(jsonStr);
					data = parseResponse(json);
					JSONObject head = new JSONObject();
					// For each name passed to executeWithHeaders, copies the first matching
					// response header's value into head; headers absent from the response are
					// skipped.
					if (headerNames != null && !headerNames.isEmpty()) {
						for (Iterator iterator = headerNames.iterator(); iterator.hasNext(); ) {
							String headerName = (String) iterator.next();
							Header header = responseInfo.getFirstHeader(headerName);
							if (header != null)
								head.put(headerName, header.getValue());
						}
					}
					json.put("head", head);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// A view that is gone or inactive gets no result, and the listener is not called.
			if (view == null || !view.isActive())
				return;
			handleResult(data);
		}
	}

	/**
	 * Subclasses may override this to read other fields; a missing respCode, respMsg or isSuccess
	 * throws JSONException, which handleSuccess catches.
	 */
	protected ApiResult parseResponse(JSONObject rootObject) throws JSONException {
		return new ApiResult(rootObject.getString("respCode"), rootObject.getString("respMsg"),
				rootObject.getBoolean("isSuccess"), rootObject);
	}

	public void cancel() {
		this.requesting = false;
		this.view.dismissDialog();
		this.requestHandler.cancel();
	}

	public void handleResult(ApiResult result) {
		boolean isSuccess = result.isSuccess();
		if (!isSuccess)
			this.view.showToast(result.getMessage());
		// cancel runs before the listener, so the dialog is dismissed and requesting cleared by
		// the time onDataReceived fires.
		cancel();
		this.listener.onDataReceived(this.requestCode, result, isSuccess);
	}

	public void execute(String url, RequestParams params) {
		// Reuses the request code given to the constructor.
		executeWithCode(url, params, this.requestCode);
	}

	public void executeWithCode(String url, RequestParams params, int requestCode) {
		this.url = url;
		this.params = params;
		this.requestCode = requestCode;
		send();
	}

	/**
	 * Keeps the current request code; the header names stay set for any later execute call on this
	 * object.
	 */
	public void executeWithHeaders(String url, RequestParams params, ArrayList names) {
		this.url = url;
		this.params = params;
		this.headerNames = names;
		send();
	}
}
