/*
 * Receives the reply to the registration verification-code request for a RegisterFragment. A
 * failure is turned into a failed JSON reply, so both paths share one handler. That handler hides
 * the loading indicator, then either starts the resend countdown or shows the error and re-enables
 * the send button.
 */
package com.lanmetor.courier.user.fragment;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lanmetor.courier.user.R;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.user.util.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCodeCallback extends RequestCallBack<String> {

	final RegisterFragment registerFragment;

	RegisterCodeCallback(RegisterFragment fragment) {
		registerFragment = fragment;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// JSONObject.quote escapes the error text so the built string stays valid JSON, for
		// example when the message holds quotes.
		onSuccess(new ResponseInfo<String>(null, "{\"isSuccess\":false,\"respMsg\":" + JSONObject.quote(msg) + "}", false));
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		registerFragment.hideLoading();

		try {
			Logger.info("responseInfo-->result==" + responseInfo.result);

			ApiResult responseObj = JsonParser.parseResponse(new JSONObject(
					responseInfo.result));
			if (responseObj != null && responseObj.isSuccess()) {
				registerFragment.showToastRes(R.string.reg_getPhoneKeyToast);
				registerFragment.startCountdown(60L);
			} else {
				// Shows the server's message, or a generic reconnect prompt when parsing gave
				// null.
				registerFragment.showToast(responseObj != null ? responseObj.getMessage() : registerFragment.getString(R.string.dialog_connectAgain));
				registerFragment.resetSendButton();
			}

		} catch (JSONException e) {
			// A reply that is not valid JSON is only logged; loading is already hidden at this
			// point.
			e.printStackTrace();
		}
	}
}
