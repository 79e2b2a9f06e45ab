/*
 * Looks up a waybill's tracking history. The user picks an express company and types or scans a
 * waybill number, then the search posts them to /lgc/track and hands the response to
 * WaybillTrackCallback. The company list is fetched from /lgc/list when first needed, and
 * WaybillLgcCallback handles that response. Once companies is filled, clicks open the company
 * popup directly. Scanning goes through ScanCodeActivity, whose result fills the number field, and
 * a loading animation starts when a track request is sent.
 */
package com.lanmetor.courier.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ralsania.mode.activity.CompontUtilActivity;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.SystemUtils;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.bean.AccountHolder;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.util.AuthRequest;
import com.lanmetor.courier.user.util.JsonParser;
import com.lanmetor.courier.view.ExpressCompanyPopup;
import com.lanmetor.courier.wheel.CompanySelectListener;

import java.util.ArrayList;

/**
 * 单号查询
 */
public class WaybillSearchActivity extends CompontUtilActivity
        implements CompanySelectListener {
	
	/** 查询单号相关信息 */
	private EditText waybillNoInput;
	private TextView companyLabel, searchButton;
    ListView resultList;
    /** 快递种类 */
    AccountHolder[] companies;
    /** 当前选中的快递公司 */
    AccountHolder selectedCompany;
    /** 快递种类选择窗口 */
    ExpressCompanyPopup companyPopup;
    /** 加载状态 */
    ImageView loadingView;
    Animation loadingAnimation;
    ArrayList tracks;

	private void initViews() {
		waybillNoInput = (EditText) findViewById(R.id.waybill_waybillNo);
		searchButton = (TextView) findViewById(R.id.waybill_search);
		companyLabel = (TextView) findViewById(R.id.addresses_textView06);
		resultList = (ListView) findViewById(R.id.waybill_listView);
        // 事件监听
		findViewById(R.id.waybill_companySel).setOnClickListener(this);
		searchButton.setOnClickListener(this);
        companyPopup = new ExpressCompanyPopup(this, this);
		// 设置字体
		companyLabel.setTypeface(typeface);
		waybillNoInput.setTypeface(typeface);
		searchButton.setTypeface(typeface);
		// 标题栏监听
		((CustomTitleBar) findViewById(R.id.title))
		        .setTitleClickListener(this);
        // 加载动画
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.load_anim);
        // Overrides the duration from the animation resource with 1200 ms.
        loadingAnimation.setDuration(1200);
        loadingView = (ImageView) findViewById(R.id.waybill_loading);
		// 网络请求
		request = new AuthRequest(this, this,
		        R.string.dialog_wait_searchWaybill,
		        R.string.dialog_fail_searchWaybill, 0);
	}
	
    /**
     * Passes the current companies array to the popup, which is anchored to the company label.
     */
    final void showCompanyPopup() {
        companyPopup.showCompanies(companyLabel, Gravity.BOTTOM, 0, 0, companies);
    }
	
    private void loadCompanies() {
      RequestParams params = new RequestParams();
      // reqNo falls back to 0 here when nothing is stored under respNo.
      params.addBodyParameter("reqNo", "" + getSettings().getInt(getContext(), "respNo", 0));
      params.addBodyParameter("reqTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
      params.addBodyParameter("appVersion", getSettings().getString(getContext(), "app_version", "null"));
      HttpUtils httpUtils = new HttpUtils(3 * 1000);
      httpUtils.configSoTimeout(50 * 1000);
      httpUtils.send(HttpMethod.POST,getString(R.string.server_url) + "/lgc/list", 
              params, new WaybillLgcCallback(this));
    }
    
    @Override
    public void onCompanySelected(AccountHolder holder) {
        selectedCompany = holder;
        // The label shows the holder's number, while the search request sends its name as lgcNo.
        companyLabel.setText(getString(R.string.waybill_selectCompany)
                + " " + holder.number);
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, and the request code is not checked; the scan screen returns
		// the code in "velletec_data".
		if (resultCode == RESULT_OK) {
		    waybillNoInput.setText(data.getStringExtra("velletec_data"));
		}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.title_id_left:
				release();
				break;
			case R.id.title_id_right:
			    // Opens the scanner with request code 3. Its result arrives in onActivityResult.
			    launchActivityForResult(new Intent(this, ScanCodeActivity.class), 3);
				break;
			case R.id.waybill_companySel:
				// companies stays null until the list has been loaded. While it is null, each
				// click starts a load; once it is filled, clicks show the popup.
				if (companies == null) {
				    loadCompanies();
				} else {
				    showCompanyPopup();
				}
				break;
			case R.id.waybill_search:
				// The checks run in order, company first and then the number, so each attempt
				// reports only one missing input. selectedCompany is set only in
				// onCompanySelected.
				if (selectedCompany == null) {
				    showShortToastRes(R.string.dialog_toast_companyNotNull);
				    // Uses the same lazy load as the company selector click.
				    if (companies == null) {
	                    loadCompanies();
                    } else {
                        showCompanyPopup();
                    }
				} else if (StringUtils.isEditTextEmpty(waybillNoInput)) {
				    SystemUtils.focusAndShowKeyboard(waybillNoInput);
				    showShortToastRes(R.string.waybill_waybillNo);
				} else {
				    // The animation is started before the request is sent, so it covers the whole
				    // wait.
				    loadingView.startAnimation(loadingAnimation);
				    loadingView.setVisibility(View.VISIBLE);
				    requestParams = new RequestParams();
				    requestParams.addBodyParameter("orderNo", waybillNoInput.getText().toString());
				    requestParams.addBodyParameter("orderType", "2");
				    requestParams.addBodyParameter("lgcNo", selectedCompany.name);
				    requestParams.addBodyParameter("reqNo", "" + getSettings().getInt(getContext(), "respNo", 0));
	                requestParams.addBodyParameter("reqTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
	                requestParams.addBodyParameter("appVersion", getSettings().getString(getContext(), "app_version", "null"));
	                // Logs the URL and the encoded body before sending.
	                JsonParser.logParams(getString(R.string.server_url) + "/lgc/track", requestParams.getEntity());
	                // Uses the same 3-second connect and 50-second socket timeouts as the company
	                // list request.
	                HttpUtils httpUtils = new HttpUtils(3 * 1000);
	                httpUtils.configSoTimeout(50 * 1000);
	                httpUtils.send(HttpMethod.POST,getString(R.string.server_url) + "/lgc/track", 
	                        requestParams, new WaybillTrackCallback(this));
				}
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.waybill_search);
		initViews();
	}

}
