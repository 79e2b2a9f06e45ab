/*
 * Shows a paged, pull-to-refresh list of addresses of one type, fetched by POST from "/addr/list",
 * and lets the user add, edit or delete entries. onRefresh and onLoadMore set pageNo and the
 * refreshing flag, then call loadPage. parseAddressList takes the response JSON and either
 * replaces or extends addressList, depending on refreshing. Adding and editing open
 * AddressesAddFragmentActivity, and deleting goes through an AuthRequest. needsRefresh lets
 * onResume choose between a full reload and only restoring the load-more state. listView and
 * addrType are read here but never assigned, so a subclass must set them and call initAdapter
 * before the list is used.
 */
package com.lanmetor.courier.user.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.xlistview.XListView;
import com.ralsania.mode.view.xlistview.XListViewListener;
import com.lanmetor.courier.bean.ExpressType;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.activity.AddressesAddFragmentActivity;
import com.lanmetor.courier.user.adapter.AddressActionListener;
import com.lanmetor.courier.user.adapter.AddressAdapter;
import com.lanmetor.courier.user.util.AuthRequest;
import com.lanmetor.courier.user.util.JsonParser;
import com.lanmetor.courier.user.dialog.PublishPopup;
import com.lanmetor.courier.view.SwipeListItemView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAddressFragment extends PackFragment implements
		XListViewListener, AddressActionListener {

	protected XListView listView;
	protected AddressAdapter adapter;
	protected List addressList;
	protected String addrType;
	protected int pageNo = 1;
	/**
	 * lastPage mirrors the server's "isLastPage"; refreshing makes the next parsed page replace
	 * the list instead of being appended.
	 */
	protected boolean lastPage, refreshing;
	/**
	 * False means the next onResume starts a refresh; both ways of opening the address form clear
	 * it, so returning from the form reloads the list.
	 */
	protected boolean needsRefresh;
	PublishPopup actionPopup;
	
	/**
	 * Created on the first delete and reused for every later one.
	 */
	AuthRequest deleteTask;

	/**
	 * Posts the address id to "/addr/del", with the stored session number as a header.
	 */
	void deleteAddress(String addrId) {
		
		if(deleteTask== null){
			deleteTask = new AuthRequest(this,this, R.string.dialog_wait_addressDel,R.string.dialog_fail_addressDel,0);
		}
		
		RequestParams params = new RequestParams();
		params.addBodyParameter("addrId", addrId);
		params.addHeader("sessionNo", getAppConfig().getString(getContext(), "sessionNo",""));
		deleteTask.execute(getString(R.string.server_url)+"/addr/del", params);
	}

	/**
	 * Shows the server's message and, on success, reloads from page 1 so the list reflects the
	 * change.
	 */
	@Override
	public void handleItemAction(int actionCode, ApiResult result,
			boolean success) {
		super.handleItemAction(actionCode, result, success);
		showToast(result.getMessage());
		if(success) onRefresh();
	}

	/**
	 * The title's right button shows the popup from the bottom, creating it on first use. The two
	 * popup buttons dismiss actionPopup, so it must already exist; they open the form as sender or
	 * receiver.
	 */
	@Override
	public void onViewClick(int viewId, View view) {
		Logger.debug("点击了" + viewId);
		switch (viewId) {
		case R.id.title_id_right:
			if (actionPopup == null)
				actionPopup = new PublishPopup(getActivity(), this);
			actionPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.btn_getFrom_gallery:
			actionPopup.dismiss();
			openAddressForm(ExpressType.sender);
			break;
		case R.id.btn_getFrom_camera:
			actionPopup.dismiss();
			openAddressForm(ExpressType.receiver);
			break;
		}
	}

	/**
	 * 打开添加地址Activity
	 */
	public void openAddressForm(ExpressType type){
		// The type is passed in its string form under "velletec_express_type".
		Bundle data = new Bundle();
		data.putString("velletec_express_type", ""+type);
		Intent intent = new Intent(getContext(),AddressesAddFragmentActivity.class);
		intent.putExtras(data);
		needsRefresh = false;
		startActivity(intent);
		
		// 关闭所有平铺打开的item
		closeOpenedItems();
	}
	
	/**
	 * 加载地址数据
	 */
	protected void loadPage(String pageNo, String addressType) {

		// Besides type and page, sends the request number from "respNo" (default 1), the stored
		// app version, the current time and the session header.
		RequestParams params = new RequestParams();
		params.addBodyParameter("addrType", addressType);
		params.addBodyParameter("pageNo", pageNo);
		params.addBodyParameter("reqNo", "" + getAppConfig().getInt(getContext(), "respNo", 1));
		params.addBodyParameter("appVersion", getAppConfig().getString(getContext(), "app_version", "null"));
		params.addBodyParameter("reqTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
		params.addHeader("sessionNo", getAppConfig().getString(getContext(), "sessionNo",""));
		httpUtils.send(HttpRequest.HttpMethod.POST,
				getString(R.string.server_url) + "/addr/list", params,
				new AddressInfoCallback(this));
	}
	
	/**
	 * When del_edi is true, asks for confirmation and leaves the delete at that position to
	 * AddressDeleteListener. Otherwise it opens the form prefilled with addressList at that
	 * position, as receiver type.
	 */
	@Override
	public void onItemAction(boolean del_edi,int position) {
		if(del_edi){
			new AlertDialog.Builder(getContext())
			.setTitle(R.string.dialog_title)
			.setMessage(R.string.dialog_toast_sure_deleteInfo)
			.setPositiveButton(R.string.dialog_sure, new AddressDeleteListener(this,position))
			.setNegativeButton(R.string.dialog_cannel, null)
			.create()
			.show();
		}else{
			Bundle data = new Bundle();
	    	data.putSerializable("velletec_data", (Serializable)addressList.get(position));
			data.putString("velletec_express_type", ""+ExpressType.receiver);
			Intent intent = new Intent(getContext(),AddressesAddFragmentActivity.class);
			intent.putExtras(data);
			needsRefresh = false;
			startActivity(intent);
			
			// 关闭所有平铺打开的item
			closeOpenedItems();
		}
	}
	
	/**
	 * 获取地址列表后回调
	 * @param json
	 */
	protected void parseAddressList(String json){

		try {
			JSONObject jsonData = new JSONObject(json);
			// If any key is missing, a JSONException skips the list update, but the adapter reset
			// and spinner stops below still run.
			lastPage = jsonData.getBoolean("isLastPage");
			listView.setPullLoadEnable(!lastPage);
			
			List page = JsonParser.parseAddresses(jsonData.getJSONArray("addrList"));
			// Example: a refresh loads 10 rows, and a load-more appends 10 for 20. The next
			// refresh swaps in a fresh 10-row list.
			if (refreshing) {
				listView.setRefreshTime(DateUtils.formatDate(
						System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
				addressList = page;
				refreshing = false;
			} else {
				addressList.addAll(page);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Runs even after a JSON error, so the list always leaves its refresh and load-more
		// states.
		adapter.setAddresses(addressList);
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	/**
	 * Keeps an existing list, so a recreated view shows addresses that were already loaded.
	 */
	protected void initAdapter(){
		if(addressList == null) addressList = new ArrayList();
		adapter = new AddressAdapter(getActivity(), addressList, this, this);
		listView.setAdapter(adapter);
	}
	
	/**
	 * 关闭平铺打开的item
	 */
	protected void closeOpenedItems(){
		
        // Checks every child index from 0 up to the last visible position, skips null children,
        // and closes each swipe row that is open.
        int last = listView.getLastVisiblePosition();
        for (int i=0;i<=last;i++){
        	View child = listView.getChildAt(i);
        	Logger.verbose("position=" + i +","+ child);
        	if(child!=null){
        		
        		SwipeListItemView swipe = (SwipeListItemView)child.findViewById(R.id.address_itemLayout);
                Logger.verbose(i+"="+(swipe!=null?""+!swipe.isClosed():"null"));
                if(swipe!=null && !swipe.isClosed()){
                	
                	swipe.close();
                }
        	}
        }
	}
	
	/**
	 * Handles the same popup buttons as onViewClick when the clicks arrive through onClick.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_getFrom_gallery:
			actionPopup.dismiss();
			openAddressForm(ExpressType.sender);
			break;
		case R.id.btn_getFrom_camera:
			actionPopup.dismiss();
			openAddressForm(ExpressType.receiver);
			break;
		}
	}

	/**
	 * pageNo is pre-incremented, so the page after the last one loaded is asked for. Clearing
	 * refreshing makes the result append.
	 */
	@Override
	public void onLoadMore() {
		loadPage("" + ++pageNo,addrType);
		refreshing = false;
	}

	@Override
	public void onRefresh() {
		
		refreshing = true;
		pageNo = 1;
		loadPage(""+pageNo,addrType);
	}

	@Override
	public void onResume() {
		super.onResume();
		// When needsRefresh is false (first resume, or back from the form), set it and start a refresh.
		// Otherwise only reset load-more from lastPage.
		if(!needsRefresh){
			
			needsRefresh = true;
			listView.startRefresh();
		}else{
			listView.setPullLoadEnable(!lastPage);
		}
	}
}
