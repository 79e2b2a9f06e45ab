/*
 * Receives the address list response for BaseAddressFragment. A failure shows the message and
 * stops both the pull-to-refresh and the load-more spinners. A success hands the raw body text to
 * the fragment's parseAddressList.
 */
package com.lanmetor.courier.user.base;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ralsania.mode.util.Logger;

class AddressInfoCallback extends RequestCallBack {

    private final BaseAddressFragment fragment;

    AddressInfoCallback(BaseAddressFragment baseAddressFragment) {
        fragment = baseAddressFragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.showToast(msg);
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        // A failed load-more steps back, so the next one asks for the same page again.
        if (!fragment.refreshing)
            fragment.pageNo--;
    }

    @Override
    public void onSuccess(ResponseInfo info) {
        Logger.d("返回用户地址信息为" + (String) info.result);
        // The body is passed on unparsed, so all handling of its content lives in
        // parseAddressList.
        fragment.parseAddressList((String) info.result);
    }
}
