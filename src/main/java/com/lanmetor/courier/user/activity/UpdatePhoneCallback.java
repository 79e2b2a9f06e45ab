/*
 * Handles the reply to a request sent from the update-phone screen. A reply whose isSuccess is
 * true shows a toast and starts the activity's countdown at 60. A failing reply, a transport
 * failure turned into failing JSON, or unparseable text shows a message and stops the countdown.
 * The loading indicator is hidden before anything else.
 */
package com.lanmetor.courier.user.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.util.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class UpdatePhoneCallback extends RequestCallBack<String> {

	final UpdatePhoneActivity activity;

	UpdatePhoneCallback(final UpdatePhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(final HttpException error, final String msg) {
		// the failure message goes through the same handling as a response
		onSuccess(new ResponseInfo<String>(null, "{\"isSuccess\":false,\"respMsg\":" + JSONObject.quote(msg) + "}", false));
	}

	@Override
	public void onSuccess(final ResponseInfo<String> responseInfo) {
		activity.hideLoading();
		try {
			// The raw text is logged before parsing, so a reply that fails to parse is still
			// recorded. On the failure path, the text logged is the JSON built in onFailure.
			Logger.log("responseInfo-->result==" + responseInfo.result);
			final ApiResult ret = JsonParser.parseResponse(new JSONObject(
					responseInfo.result));

			// When the parser returns null, the connect-again string is shown in place of a server
			// message.
			if ((ret != null) && ret.isSuccess()) {
				activity.showShortToastRes(R.string.reg_getPhoneKeyToast);
				activity.startCountDown(60l);
			} else {
				activity.showToast(ret == null ? activity.getString(R.string.dialog_connectAgain) : ret.getMessage());
				activity.stopCountdown();
			}

		} catch (final JSONException e) {
			// Unparseable reply text ends here, and the countdown is stopped just as for a failing
			// reply.
			e.printStackTrace();
			activity.showToast(activity.getString(R.string.dialog_connectAgain));
			activity.stopCountdown();
		}

	}
}
