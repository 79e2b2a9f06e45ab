/*
 * Handles the server's answer after a message is marked read. On a success response it clears the
 * fragment's pending flag and lowers the unread and system counters of MsgReceiver by one. A
 * failure shows the message and stops the list's spinners, while a parse error or a response that
 * is not a success returns with nothing changed.
 */
package com.lanmetor.courier.user.base;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.user.receiver.MsgReceiver;
import com.lanmetor.courier.user.util.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class MsgReadCallback extends RequestCallBack {

    private final BaseMsgListFragment fragment;
    private final String msgId;

    MsgReadCallback(BaseMsgListFragment baseMsgListFragment, String msgId) {
        fragment = baseMsgListFragment;
        this.msgId = msgId;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.showToast(msg);
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }

    @Override
    public void onSuccess(ResponseInfo info) {
        Logger.d("msgId: 为" + msgId + "  修改的msg状态" + (String) info.result);
        try {
            if (!JsonParser.parseResponse(new JSONObject((String) info.result)).isSuccess())
                return;
        } catch (JSONException e) {
            return;
        }
        // These are static, so each successful answer lowers them once for the whole app.
        BaseMsgListFragment.msgReadPending = false;
        MsgReceiver.unreadCount--;
        MsgReceiver.systemMsgCount--;
    }
}
