/*
 * Shows a paged message list from "/msg/list", with msgCode "500" or "501" chosen by isExpMsg.
 * Refresh and load-more set pageNo and refreshing, then call loadMessages. refreshList pushes
 * msgList to the adapter and stops the list's spinners. Tapping a row opens its text in
 * TextInfoDetailActivity and, if the message is unread, posts to "/msg/read". An order-type
 * message can also open its waybill, and handleMessage reloads page 1.
 */
package com.lanmetor.courier.user.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.callback.ViewClickListener;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.xlistview.XListView;
import com.ralsania.mode.view.xlistview.XListViewListener;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.activity.TextInfoDetailActivity;
import com.lanmetor.courier.user.activity.WaybillFragmentActivity;
import com.lanmetor.courier.user.adapter.MessageAdapter;
import com.lanmetor.courier.user.listener.MessageClickListener;
import com.lanmetor.courier.user.util.AuthRequest;

import java.util.ArrayList;

public class BaseMsgListFragment extends PackFragment implements XListViewListener,
		AdapterView.OnItemClickListener, ViewClickListener, MessageClickListener {

	/**
	 * 标记是否正在提交已读标志
	 */
	public static boolean msgReadPending = false;
	private MessageAdapter msgAdapter;
	ArrayList msgList;
	protected int pageNo = 1;
	XListView listView;
	/**
	 * Set true by onRefresh and false by onLoadMore.
	 */
	protected boolean refreshing;
	AuthRequest loadingTask;

	// 区分消息类型：true时请求msgCode 500，false时请求501
	protected boolean isExpMsg = false;
	private final int markReadCode = 105;

	/**
	 * Sends the same common fields as loadMessages plus msgId; MsgReadCallback receives the id.
	 */
	private void markAsRead(String msgId) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("msgId", msgId);
		params.addBodyParameter("reqNo", "" + getAppConfig().getInt(getContext(), "respNo", 1));
		params.addBodyParameter("appVersion", getAppConfig().getString(getContext(), "app_version", "null"));
		params.addBodyParameter("reqTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
		params.addHeader("sessionNo", getAppConfig().getString(getContext(), "sessionNo",""));
		httpUtils.send(HttpMethod.POST, getString(R.string.server_url)
				+ "/msg/read", params, new MsgReadCallback(this, msgId));
	}

	@Override
	public void onViewClick(int action, View view) {
	}

	@Override
	public void handleItemAction(int actionCode, ApiResult result,
			boolean success) {
		// Only markReadCode is handled; other action codes are ignored.
		switch (actionCode) {
		case markReadCode:
			Logger.debug("成功将消息状态改为已读" + result.getData().toString());
			msgReadPending = false;
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Reloads page 1 without resetting pageNo or refreshing.
		loadMessages("1");
		return super.handleMessage(msg);
	}

	@Override
	public void onRefresh() {

		refreshing = true;
		pageNo = 1;
		loadMessages("" + pageNo);
	}

	@Override
	public void onLoadMore() {
		// Pre-increment asks for the page after the last one loaded.
		loadMessages("" + (++pageNo));
		refreshing = false;
	}

	/**
	 * 加载消息数据
	 */
	protected void loadMessages(String pageNo) {

		RequestParams params = new RequestParams();
		params.addBodyParameter("msgCode", isExpMsg ? "500" : "501");
		Logger.debug( "isExpMsg :"
							+ isExpMsg);
		params.addBodyParameter("pageNo", pageNo);
		params.addBodyParameter("reqNo", "" + getAppConfig().getInt(getContext(), "respNo", 1));
		params.addBodyParameter("appVersion", getAppConfig().getString(getContext(), "app_version", "null"));
		params.addBodyParameter("reqTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
		params.addHeader("sessionNo", getAppConfig().getString(getContext(), "sessionNo",""));
		httpUtils.send(HttpMethod.POST, getString(R.string.server_url)
				+ "/msg/list", params, new MsgListCallback(this));
	}

	protected void refreshList() {

		msgAdapter.setMessages(msgList);
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.addresses, null);
		listView = (XListView) rootView.findViewById(R.id.addresses_listView);
		listView.setXListViewListener(this);
		// The list survives view recreation, so earlier messages stay until the next load.
		if (msgList == null)
			msgList = new ArrayList();
		msgAdapter = new MessageAdapter(getActivity(), msgList, this);
		listView.setAdapter(msgAdapter);
		listView.setOnItemClickListener(this);

		loadingTask = new AuthRequest(this, this, R.string.dialog_wait_getMsgNotify, R.string.dialog_fail_getMsgNotify,0, false);
		
		return rootView;
	}

	@Override
	public void onMessageClick(Message info) {

		// A null type or anything other than "order" does nothing.
		if (info.type != null && info.type.equals("order")) {
			Intent intent = new Intent(getContext(),
					WaybillFragmentActivity.class);
			Bundle data = new Bundle();
			data.putString("velletec_data", info.orderNo);
			intent.putExtras(data);
			startActivity(intent);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getContext(), TextInfoDetailActivity.class);
		// List positions are one ahead of msgList, hence position - 1.
		intent.putExtra("msgInfo", ((Message) msgList.get(position - 1)).content);
		
		// 提交标记已读请求（如果未读）
		if (!((Message) msgList.get(position - 1)).isRead)
			markAsRead(((Message) msgList.get(position - 1)).id);
		startActivity(intent);
	}

	// 每次重新进入消息界面都刷新一次
	@Override
	public void onResume() {
		super.onResume();
		listView.startRefresh();
	}
}
