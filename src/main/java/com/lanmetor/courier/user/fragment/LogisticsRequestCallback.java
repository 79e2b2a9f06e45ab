/*
 * Handles the reply to a logistics-company request. A successful result's "lgcList" array is
 * copied into the fragment's lgcList as AccountHolder entries and the selection popup is shown. An
 * unsuccessful one shows a toast instead. Failures are wrapped as a JSON body and sent through the
 * same path.
 */
package com.lanmetor.courier.user.fragment;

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

class LogisticsRequestCallback extends RequestCallBack{

    final HomeFragment fragment;
    LogisticsRequestCallback(HomeFragment fragment){
        this.fragment = fragment;
    }

    /**
     * JSONObject.quote escapes the error text, so a message that holds quotes still gives valid
     * JSON and reaches parseResponse instead of the catch.
     */
    @Override
    public void onFailure(HttpException e, String s) {
        // Failures go through the same parsing path with the error string as the message.
        onSuccess(new ResponseInfo<Object>(null, "{\"isSuccess\":false,\"respMsg\":" + JSONObject.quote(s) + "}", false));
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        try {
            ApiResult result = JsonParser.parseResponse(new JSONObject((String) responseInfo.result));
            if (result != null && result.isSuccess()) {
                JSONArray arr = result.getData().getJSONArray("lgcList");
                JSONObject obj;
                // The array is replaced, not appended to, and sized to the reply. A missing key in
                // any entry throws, which stops the loop and leaves the popup unshown.
                fragment.lgcList = new AccountHolder[arr.length()];
                for (int i = 0; i < arr.length(); i++) {
                    obj = arr.getJSONObject(i);
                    fragment.lgcList[i] = new AccountHolder(obj.getString("lgcNo"), obj.getString("name"), obj.getString("valuationRate"));
                }
                fragment.showLgcPopup();
            } else {
                // When parsing returns null, the connect-again string is shown.
                fragment.showToast(result != null ? result.getMessage() : fragment.getString(R.string.dialog_connectAgain));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
