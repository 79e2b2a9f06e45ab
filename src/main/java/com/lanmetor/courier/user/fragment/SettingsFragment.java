/*
 * Settings screen of six function tiles whose grid positions decide what a tap does. onItemClick
 * sends the last two tiles to /user/layout with action codes 2 and 1. It sends position 1 to
 * /version/update with code 3 and opens an activity or web page for the rest. handleItemAction
 * switches on the same codes. Code 1 returns to login and turns off auto-login, code 2 calls
 * cancelOthers(null), and code 3 offers an update dialog. refreshUpdateBadge swaps the version
 * tile when MsgReceiver.alertMsgCount is positive, on each resume and each handled message.
 */
package com.lanmetor.courier.user.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lidroid.xutils.http.RequestParams;
import com.ralsania.mode.bean.ApiResult;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.bean.RequestTarget;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.adapter.FunctionAdapter;
import com.lanmetor.courier.user.activity.AboutUsWebActivity;
import com.lanmetor.courier.user.activity.LoginRegisFragmentActivity;
import com.lanmetor.courier.user.activity.ResponseActivity;
import com.lanmetor.courier.user.base.PackFragment;
import com.lanmetor.courier.user.util.AuthRequest;
import com.lanmetor.courier.user.receiver.MsgReceiver;

import java.util.ArrayList;

import org.json.JSONException;

public class SettingsFragment extends PackFragment implements AdapterView.OnItemClickListener {

	/**
	 * Positions are hard-coded in onItemClick and refreshUpdateBadge, so the order built in
	 * onCreateView must stay as it is.
	 */
	private ArrayList functionItems = new ArrayList();

	GridView functionGrid;
	FunctionAdapter functionAdapter;
	AuthRequest logoutRequest, versionRequest;

	/** 更新小红点 */
	private void refreshUpdateBadge() {
		if (MsgReceiver.alertMsgCount > 0) {

			// The replacement tile differs only in its second argument, 1 instead of 0; with
			// alertMsgCount 4 from login it is applied, with 0 the list is left alone.
			functionItems.set(1, new RequestTarget(R.drawable.func_version_update, 1, null));
			functionAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Every message refreshes the badge before the parent handles it.
		refreshUpdateBadge();
		return super.handleMessage(msg);
	}

	@Override
	public void onResume() {
		refreshUpdateBadge();
		super.onResume();
	}

	@Override
	public void handleItemAction(int actionId, ApiResult result,
			boolean isSuccess) {
		switch (actionId) {
		// Proceeds whether or not the request succeeded; the auto-login flag is turned off before
		// release.
		case 1:
			cancelOthers(this);
			openActivity(getActivity(),LoginRegisFragmentActivity.class);
			getAppConfig().putBoolean(getContext(), "autoLogin", false);
			release();
			break;
		case 2:
			cancelOthers(null);
			break;
		case 3:
			if(isSuccess){
				// Without data no dialog is shown; a missing version or address key ends in the
				// catch.
				if (result.getData() != null) {
					try {
						final String version = result.getData().getString("version");
						final String address =
								result.getData().getString("address");
						// The confirm button hands the address and version to
						// UpdateConfirmListener; the cancel button just closes.
						dialog = new AlertDialog.Builder(getContext())
								.setTitle(R.string.dialog_title)
								.setMessage(
										getString(
												R.string.dialog_toast_updateNewVersion,
												version))
								.setPositiveButton(
										R.string.dialog_sure,
										new UpdateConfirmListener(this, address, version))
								.setNegativeButton(R.string.dialog_cannel, null)
								.create();
						dialog.show();

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		RequestTarget target = (RequestTarget) functionItems.get(position);
		// With six tiles, position 5 (exit tile) sends code 2 and position 4 (logout tile) sends
		// code 1, both to the same URL.
		if (position == functionItems.size() - 1) {
			logoutRequest.executeWithCode(
					getString(R.string.server_url) + "/user/layout",
					new RequestParams(), 2);
		} else if (position == functionItems.size() - 2) {
			logoutRequest.executeWithCode(
					getString(R.string.server_url) + "/user/layout",
					new RequestParams(), 1);
		} else if (position == 1) {
			RequestParams versionParams = new RequestParams();
			versionParams.addBodyParameter("platform", "android");
			
			// A new request object is built for each version check.
			versionRequest = new AuthRequest(this,
					this, R.string.dialog_wait_getNewVersion,
					R.string.dialog_fail_getNewVersion, 0);

			versionRequest.executeWithCode(
					getString(R.string.server_url) + "/version/update",
					versionParams, 3);
		} else {
			// Only position 0 has a targetClass, so positions 2 and 3 reach the web-page branches
			// below.
			if (target.targetClass != null) {
				openActivity(getActivity(),target.targetClass);
			} else if (position == 2) {
				// 关于我们
				Intent intent = new Intent(getContext(),
						AboutUsWebActivity.class);
				intent.putExtra("title_id", "关于我们");
				intent.putExtra("url", getString(R.string.server_url)
						+ "/kd_about_us.html");

				startActivity(intent);
			} else if (position == 3) {
				// 功能介绍
				Intent intent = new Intent(getContext(),
						AboutUsWebActivity.class);
				intent.putExtra("title_id", "功能介绍");
				intent.putExtra("url",
						getString(R.string.server_url) + "/kd_recommend_app.html");

				startActivity(intent);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.setting, null);
		functionGrid = (GridView) rootView
				.findViewById(R.id.setting_funcGridView);

		// Clearing first keeps a recreated view from doubling the tiles.
		functionItems.clear();
		functionItems.add(new RequestTarget(R.drawable.func_response, 0,
				ResponseActivity.class));
		functionItems.add(new RequestTarget(R.drawable.func_version_update, 0,
				null));
		functionItems.add(new RequestTarget(R.drawable.func_about_us, 0, null));
		functionItems
				.add(new RequestTarget(R.drawable.func_introduce, 0, null));
		functionItems.add(new RequestTarget(R.drawable.func_logout, 0, null));
		functionItems.add(new RequestTarget(R.drawable.func_exitapp, 0, null));

		functionAdapter = new FunctionAdapter(getActivity(), functionItems);
		functionGrid.setAdapter(functionAdapter);
		functionGrid.setOnItemClickListener(this);

		// One request object serves both the logout and exit tiles, told apart by action code.
		logoutRequest = new AuthRequest(this,
				this, R.string.dialog_wait_loginOut,
				R.string.dialog_fail_loginOut, 0);
		return rootView;
	}

	@Override
	public void onClick(View v) {

	}
}
