/*
 * Lists the user's orders page by page from "/order/list", filtered by a status code and by
 * direction (isSend sends orderType "0" or "1"). onRefresh and onLoadMore set pageNo and call
 * loadPage. handleItemAction takes the result, rebuilds or extends expressList, and pushes
 * per-status counts to the host, which must be an ExpressFragmentActivity. Orders not yet
 * submitted live in PackUserApp.noSubmitList: they lead page 1 of the unfiltered sent list, and
 * choosing that status shows them alone with no request. Tapping a row opens its waybill; tapping
 * a card in pick mode returns it as the activity result.
 */
package com.lanmetor.courier.user.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.view.xlistview.XListView;
import com.ralsania.mode.view.xlistview.XListViewListener;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressStatus;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.activity.ExpressFragmentActivity;
import com.lanmetor.courier.user.activity.WaybillFragmentActivity;
import com.lanmetor.courier.user.adapter.ExpressAdapter;
import com.lanmetor.courier.user.app.PackUserApp;
import com.lanmetor.courier.user.util.AuthRequest;
import com.lanmetor.courier.user.util.JsonParser;
import com.lanmetor.courier.user.dialog.ExpressSiftPopup;
import com.lanmetor.courier.user.dialog.ExpressStatusCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseExpressListFragment extends PackFragment implements
		AdapterView.OnItemClickListener, XListViewListener, ExpressStatusCallback {

	// fields
	protected ArrayList expressList;// 显示的数据
	protected ExpressAdapter expressAdapter;// 列表适配器
	XListView listView;// 列表控件
	/**
	 * Rebuilt on every loadPage.
	 */
	RequestParams params;
	AuthRequest loadingTask;
	/**
	 * pickMode keeps 69889 unless the intent carries "velletec_status". Only pickMode 1 returns the
	 * tapped card as the activity result.
	 */
	int statusFilter, pickMode = 69889, pageNo = 1, totalCount = 0;
	/**
	 * Set by onStatusSelected and cleared by the next loadPage, which is the only place the 1/2
	 * swap happens.
	 */
	private boolean statusChanged = false;
	/**
	 * Tells a failed response whether pageNo was advanced by load-more.
	 */
	boolean lastPage, loadingMore;

	/**
	 * Chooses orderType, is passed to the parser, and is forwarded to the waybill screen.
	 */
	protected boolean isSend;

	/**
	 * 从item标签中获取点击item的position
	 */
	private int getTagPosition(View view) {
		// Returns -1 when the tag is missing or not numeric; a tag of "3" gives 3.
		int position = -1;
		if (view.getTag() != null) {
			String content = view.getTag().toString();
			if (StringUtils.isNumeric(content)) {
				position = Integer.parseInt(content);
			}
		}
		return position;
	}

	private void loadPage(int pageNo) {
		params = new RequestParams();
		params.addBodyParameter("pageNo", "" + pageNo);
		params.addBodyParameter("orderType", isSend ? "0" : "1");
		if (statusChanged) {
			statusChanged = false;
			// 切换状态后互换状态码1与2
			if (statusFilter == 1) {
				statusFilter = 2;
			} else if (statusFilter == 2) {
				statusFilter = 1;
			}
		}
		params.addBodyParameter("status", "" + statusFilter);
		loadingTask = new AuthRequest(this,this, R.string.dialog_title,
				R.string.dialog_fail_loadExpress,0, false);
		loadingTask.execute(getString(R.string.server_url) + "/order/list",	params);
	}

	@Override
	public void handleItemAction(int actionCode, ApiResult result,
			boolean success) {
		if (success) {
			JSONObject json = result.getData();

			int dealingCount = 0, sendCount = 0, completeCount = 0, cancelCount = 0;

			try {
				ArrayList page = JsonParser.parseExpresses(
						json.getJSONArray("orderList"),
						getString(R.string.server_url), isSend);
				
				// 获取总单数
				if(statusFilter == 0){
					
					totalCount = json.getInt("totalCount");
					totalCount += PackUserApp.noSubmitList.size();
				}
				// 获取各类订单数
				sendCount = json.getInt("sendCount");
				dealingCount = json.getInt("dealingCount");
				completeCount = json.getInt("completeCount");
				cancelCount = json.getInt("cancelCount");

				// Pull-up loading stays enabled only while the server reports more pages.
				listView.setPullLoadEnable(!json.getBoolean("isLastPage"));
				if(json.has("respTime"))listView.setRefreshTime(json.getString("respTime"));
				
				// Page 1 clears the list, and the sent, unfiltered view puts a copy of the local
				// orders first. Example: 2 local plus 10 from the server gives 12 rows, local ones
				// on top.
				if(pageNo == 1){
					expressList.clear();
					Logger.verbose("isSend"+isSend+","+statusFilter);
					if(isSend && statusFilter==0){
						
						expressList.addAll((ArrayList)PackUserApp.noSubmitList.clone());	
					}
				}
				expressList.addAll(page);

				// 刷新列表
				expressAdapter.setExpresses(expressList);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			((ExpressFragmentActivity)getActivity()).updatePopupCounts(totalCount,dealingCount, sendCount, completeCount, cancelCount,PackUserApp.noSubmitList.size());
			listView.stopRefresh();
			listView.stopLoadMore();
			
			loadingMore = false;
		} else {
			// A failed load-more steps back, so the next one asks for the same page again.
			if (loadingMore)
				pageNo--;
			listView.stopRefresh();
			listView.stopLoadMore();
			loadingMore = false;
		}
	}

	@Override
	public void onStatusSelected(ExpressStatus status) {
		statusChanged = true;
		statusFilter = status.ordinal();
		Logger.info("onSiftChange()"+statusFilter);
		if(status == ExpressStatus.noSubmit){
			
			expressList = (ArrayList)PackUserApp.noSubmitList.clone();
			expressAdapter.setExpresses(expressList);
		}else
			listView.startRefresh();
	}

	@Override
	public void onRefresh() {
		Logger.warn("onRefresh()"+statusFilter);
		pageNo = 1;
		// Filter code 7 sends no request, so the list keeps its current contents.
		if(statusFilter != 7)
			loadPage(pageNo);
	}

	@Override
	public void onLoadMore() {
		
		// Guarded by lastPage; the page number goes up before the request.
		if (!lastPage) {
			Logger.debug("isLastPage:"+lastPage+"------- loadmore:"+"正在加载更多");
			loadPage(++pageNo);
			loadingMore = true;
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.card_layout:
			// Positions outside the adapter, including -1 from a missing tag, are ignored.
			int position = getTagPosition(v);
			if (position >= 0 && position < expressAdapter.getCount()) {
				
				Bundle extras = new Bundle();
				extras.putSerializable("velletec_data", expressAdapter.getExpress(position));
				if (pickMode == 1) {
					Intent data = new Intent();
					data.putExtras(extras);
					getActivity().setResult(Activity.RESULT_OK, data);
					getActivity().finish();
				} 
			}
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// expressList survives view recreation, but statusFilter is reset to 0 each time the view
		// is built.
		rootView = inflater.inflate(R.layout.addresses, null);
		listView = (XListView) findView(R.id.addresses_listView);
		if (expressList == null)
			expressList = new ArrayList(); 
		expressAdapter = new ExpressAdapter(getContext(), expressList);
		listView.setAdapter(expressAdapter);
		listView.setOnItemClickListener(this);
		listView.setXListViewListener(this);


		// 过滤出所有订单
		statusFilter = 0;

		Intent intent = getActivity().getIntent();
		if (intent != null && intent.hasExtra("velletec_status")) 
			pickMode = intent.getIntExtra("velletec_status", 69889);

		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// List positions are one ahead of expressList, so position-1 gives the tapped order.
		Express express = (Express) expressList.get(position-1);
		Logger.verbose("点击订单item"+(position-1)+"-->"+express.orderNo);
		Intent intent =  new Intent(getActivity(), WaybillFragmentActivity.class);
		intent.putExtra("isSend",this.isSend);
		// Local orders pass the whole object and record their index in the shared static. Server
		// orders pass only orderNo.
		if(express.status == ExpressStatus.noSubmit){
			
			Logger.verbose("本地订单"+(position-1)+"-->"+express.orderNo);
			intent.putExtra("express_content",express);
			PackUserApp.selectedIndex = position-1;
		}else{
			
			Logger.verbose("服务器订单"+(position-1)+"-->"+express.orderNo);
			intent.putExtra("velletec_data", express.orderNo);
		}
			
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume restarts from page 1, and the title's filter works on this list.
		pageNo = 1;
		((ExpressFragmentActivity) getActivity()).popupWindow = new ExpressSiftPopup(getActivity(), this);
		listView.startRefresh();
	}

}
