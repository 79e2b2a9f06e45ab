/*
 * Fills the freight search activity's company list from a reply and opens the company picker. On
 * isSuccess, each entry of the data's lgcList array becomes an AccountHolder built from lgcNo,
 * name and valuationRate, kept in reply order. The resulting array replaces activity.companies
 * before showCompanyPopup is called. Failing replies, transport failures turned into failing JSON,
 * and malformed JSON all end in a toast instead, and the popup stays closed.
 */
package com.lanmetor.courier.user.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ralsania.mode.bean.ApiResult;
import com.lanmetor.courier.bean.AccountHolder;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.util.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FreightLgcCallback extends RequestCallBack<String> {

	final FreightSearchActivity activity;

	FreightLgcCallback(final FreightSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(final HttpException error, final String msg) {
		// the failure message goes through the same handling as a response
		onSuccess(new ResponseInfo<String>(null, "{\"isSuccess\":false,\"respMsg\":" + JSONObject.quote(msg) + "}", false));
	}

	@Override
	public void onSuccess(final ResponseInfo<String> responseInfo) {
		try {
			final ApiResult ret = JsonParser.parseResponse(new JSONObject(
					responseInfo.result));

			if ((ret != null) && ret.isSuccess()) {
				// getJSONArray throws JSONException when lgcList is missing, so that case ends in
				// the connect-again toast.
				final JSONArray jsonArray = ret.getData().getJSONArray("lgcList");

				// The array is sized from the reply and replaced whole. An empty lgcList gives a
				// zero-length array, and the popup still opens.
				activity.companies = new AccountHolder[jsonArray.length()];
				for (int i = 0; i < jsonArray.length(); i++) {
					final JSONObject jsonObject = jsonArray.getJSONObject(i);

					activity.companies[i] = new AccountHolder(
							jsonObject.getString("lgcNo"), jsonObject
									.getString("name"), jsonObject
									.getString("valuationRate"));
				}
				activity.showCompanyPopup();
			} else {
				activity.showToast(ret == null ? activity.getString(R.string.dialog_connectAgain) : ret.getMessage());
			}
		} catch (final JSONException e) {
			e.printStackTrace();
			activity.showToast(activity.getString(R.string.dialog_connectAgain));
		}
	}
}
