/*
 * Handles the reply to a banner request. The body is parsed as JSON, and on a successful result
 * the "banners" array becomes the fragment's banner list, with the server URL passed to the
 * parser, before the fragment shows the banners. Failures are sent through the same parsing path.
 */
package com.lanmetor.courier.user.fragment;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.util.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BannerRequestCallback extends RequestCallBack {

    final HomeFragment fragment;

    BannerRequestCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // The error string is used as the response body. If it is not JSON, the JSONObject
        // constructor throws, the catch below only prints the trace, and nothing is shown.
        onSuccess(new ResponseInfo<Object>(null, s, false));
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        try {
            Logger.info("responseInfo-->result==" + (String) responseInfo.result);
            ApiResult result = JsonParser.parseResponse(new JSONObject((String) responseInfo.result));

            if (result != null && result.isSuccess()) {
                JSONArray arr = result.getData().getJSONArray("banners");

                fragment.banners = JsonParser.parseBanners(arr, fragment.getString(R.string.server_url));
                fragment.showBanners();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
