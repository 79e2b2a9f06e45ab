package com.lanmetor.courier.user.base;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.util.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills BaseMsgListFragment.msgList from one page of the message request.
 */
class MsgListCallback extends RequestCallBack {

    private final BaseMsgListFragment fragment;

    MsgListCallback(BaseMsgListFragment baseMsgListFragment) {
        fragment = baseMsgListFragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.showToast(msg);
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        // A failed load-more steps back, so the next one asks for the same page again. The
        // failure branches below come here too.
        if (!fragment.refreshing)
            fragment.pageNo--;
    }

    @Override
    public void onSuccess(ResponseInfo info) {
        Logger.d("返回用户msg信息为" + (String) info.result);
        try {
            JSONObject obj = new JSONObject((String) info.result);
            ApiResult result = JsonParser.parseResponse(obj);
            if (result != null && result.isSuccess()){
                boolean isLastPage = obj.getBoolean("isLastPage");
                // Load more stays enabled until the server reports the last page.
                fragment.listView.setPullLoadEnable(!isLastPage);
                // Page 1 replaces the list, and later pages append to it.
                if(fragment.pageNo == 1)
                fragment.msgList = JsonParser.parseMessages(result.getData().getJSONArray("msgList"));
                else 
                fragment.msgList.addAll(JsonParser.parseMessages(result.getData().getJSONArray("msgList")));
                fragment.refreshList();
            }else{
                // The server's own message is shown for a result that is not a success, the
                // failure text when there is no result; the spinners stop.
                onFailure(null, result != null ? result.getMessage() : fragment.getString(R.string.dialog_fail_getMsgNotify));
            }
                
            
        } catch (JSONException e) {
            // A malformed body or missing key shows the failure text and stops the spinners. The
            // list is left as it is.
            e.printStackTrace();
            onFailure(null, fragment.getString(R.string.dialog_fail_getMsgNotify));
        }

        
        
    }
}
