/*
 * Read-only view of one order, with revoke, edit and next-page actions. The order comes from the
 * activity's intent, either as a local Express under "express_content" or as an order number
 * fetched from "/order/info". Server replies come back through handleItemAction: item 1 for the
 * fetched order and item 2 for a revoke. updateButtons picks the button row from the order's
 * status, and the isSend flag from the intent gates revoke and edit. Drafts are revoked by
 * removing them from PackUserApp.noSubmitList and rewriting the draft file, while other orders are
 * revoked on the server.
 */
package com.lanmetor.courier.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.http.RequestParams;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.view.Navigator;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.SystemUtils;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressStatus;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.app.PackUserApp;
import com.lanmetor.courier.user.base.BaseWaybillViewFragment;
import com.lanmetor.courier.user.util.AuthRequest;
import com.lanmetor.courier.user.util.JsonParser;
import com.lanmetor.courier.util.ExpressJson;

import java.io.IOException;

import org.json.JSONObject;

public class WaybillCheckFragment extends BaseWaybillViewFragment {

    /**
     * Defaults to true, so revoke and edit are allowed unless the intent passes "isSend" false.
     */
    private boolean isSend = true;

    /**
     * Posts the order number to "/order/cancel" as item 2. On success, handleItemAction shows a
     * toast and closes the page.
     */
    private void revokeOrder(String orderNo) {
        AuthRequest requestTask = new AuthRequest(this, this, R.string.dialog_wait_revokeExpress, R.string.dialog_fail_revokeExpress, 0);
        RequestParams param = new RequestParams();
        param.addBodyParameter("orderNo", orderNo);
        requestTask.executeWithCode(getString(R.string.server_url) + "/order/cancel", param, 2);
    }

    private void loadExpressFromIntent() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            if (intent.hasExtra("lgcNo")) {
                this.waybillNo = intent.getStringExtra("lgcNo");
            }
            Bundle bundle = intent.getExtras();
            if (bundle != null) {

                // Here "velletec_data" is an order number. The order is fetched from the server and
                // handled as item 1.
                if (bundle.containsKey("velletec_data")) {
                    Logger.info("根据订单号获取服务器订单" + bundle.getString("velletec_data"));
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("orderNo", bundle.getString("velletec_data"));
                    AuthRequest loadTask = new AuthRequest(this, this, R.string.dialog_wait_loadExpressDetail, R.string.dialog_fail_loadExpress, 0);
                    loadTask.executeWithCode(getString(R.string.server_url) + "/order/info", params, 1);
                }

                // A local Express only updates the button row here; refresh() is called only for a
                // fetched order. If an order number is also present, the server reply replaces
                // this Express later.
                if (bundle.containsKey("express_content")) {
                    Logger.info("获取本地订单的信息" + bundle.get("express_content"));
                    this.express = (Express) bundle.get("express_content");
                    updateButtons();
                }

                if (bundle.containsKey("isSend")) {
                    isSend = bundle.getBoolean("isSend");
                }

            }
        }

    }

    private void updateButtons() {
        Logger.verbose("express 的状态为：----------" + express.status);
        // Unsent and unsubmitted orders get the waybill_btn_layout row. Every other status gets
        // the waybill_btn_layout_next row.
        if (express.status == ExpressStatus.waitSend || express.status == ExpressStatus.noSubmit) {
            findView(R.id.waybill_btn_layout).setVisibility(View.VISIBLE);
            findView(R.id.waybill_btn_layout_next).setVisibility(View.GONE);
        } else {
            findView(R.id.waybill_btn_layout).setVisibility(View.GONE);
            findView(R.id.waybill_btn_layout_next).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Locks every editable field and choice button from the base view, since this page only
     * displays the order.
     */
    private void disableAllFields() {
        senderNameEdit.setEnabled(false);
        senderPhoneEdit.setEnabled(false);
        senderAddressEdit.setEnabled(false);

        receiverNameEdit.setEnabled(false);
        receiverPhoneEdit.setEnabled(false);
        receiverAddressEdit.setEnabled(false);

        treatyNameEdit.setEnabled(false);
        treatyAccountEdit.setEnabled(false);
        treatyCardEdit.setEnabled(false);

        collectionAmountEdit.setEnabled(false);
        collectionAccountEdit.setEnabled(false);
        collectionCardEdit.setEnabled(false);
        collectionBankEdit.setEnabled(false);
        guaranteeAmountEdit.setEnabled(false);

        weightEdit.setEnabled(false);
        weightReduceButton.setEnabled(false);
        weightAddButton.setEnabled(false);

        goodsSizeLittleButton.setEnabled(false);
        goodsSizeBigButton.setEnabled(false);

        guaranteeFixedButton.setEnabled(false);
        guaranteeDiscussButton.setEnabled(false);


        freightSendButton.setEnabled(false);
        freightReceiverButton.setEnabled(false);
        freightTreatyButton.setEnabled(false);

    }

    @Override
    public void onDelete(int position) {

    }

    @Override
    public void handleItemAction(int itemId, ApiResult result, boolean isSuccess) {
        if (isSuccess) {
            JSONObject object = result.getData();
            switch (itemId) {
                case 1: {
                        // A parse failure yields an Express holding the fields read before it.
                        express = JsonParser.parseExpress(object, getString(R.string.server_url));
                        // The parsed order replaces any local one, then the views and button row
                        // are redrawn from it.
                        refresh();
                        updateButtons();
                    break;
                }

                case 2: {
                    showToastRes(R.string.dialog_success_revokeExpress);
                    release();
                    break;
                }

            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.waybill_btn_refuse: {
                if (isSend) {
                    // Drafts never reached the server, so revoking one only removes it from the
                    // local list and file. The index is reset so a later save appends.
                    if (express.status == ExpressStatus.noSubmit) {
                        if (PackUserApp.selectedIndex != -1) {
                            PackUserApp.noSubmitList.remove(PackUserApp.selectedIndex);
                            try {
                                String pathName = getAppConfig().getString(getContext(), "app_local_exp", "");
                                ExpressJson.writeExpressList(pathName,PackUserApp.noSubmitList);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            PackUserApp.selectedIndex = -1;
                        }

                        // Shows the same success message as a server revoke, at once and without a
                        // request.
                        showToastRes(R.string.dialog_success_revokeExpress);
                        release();
                    } else {
                        revokeOrder(express.orderNo);
                    }
                } else {
                    showToast("不可撤销");
                }

                break;
            }

            case R.id.waybill_btn_accept: {
                if (isSend ) {
                    if (this.express != null) {
                        Bundle bundle = new Bundle();
                        // The order is passed as a JSON string under "velletec_data", unlike the
                        // next button, which passes the Express object itself.
                        String data = ExpressJson.toJson(this.express);
                        Logger.debug("保存为JSON--" + data);
                        bundle.putString("velletec_data", data);
                        // Drafts are opened as new orders ("velletec_status" false). All others are
                        // opened for update.
                        if (this.express.status == ExpressStatus.noSubmit) {
                            bundle.putBoolean("velletec_status", false);
                            // Only drafts also pass their lgcNo.
                            bundle.putString("lgcNo", this.express.lgcNo);
                        } else {
                            bundle.putBoolean("velletec_status", true);
                        }

                        ((Navigator) getActivity()).navigateToWithBundle(R.id.waybill_center, WaybillBuildFragment.class, bundle);
                    }
                } else {
                    showToast("不可编辑");
                }
                break;
            }

            case R.id.btn_next: {
                Bundle bundle = new Bundle();
                Logger.debug("保存为JSON--" + ExpressJson.toJson(this.express));
                // need_hide makes WaybillBuildSecondFragment read-only. Because the key is
                // present, its isUpdate stays false.
                bundle.putBoolean("need_hide", true);
                bundle.putSerializable("velletec_data", this.express);
                ((Navigator) getActivity()).navigateToWithBundle(R.id.waybill_center, WaybillBuildSecondFragment.class, bundle);
                break;
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.waybill_check_page, null);

        // Called before any inherited view field below is used.
        initViews();
        CustomTitleBar titleBar = (CustomTitleBar) findView(R.id.title);
        titleBar.setTitleClickListener(this);

        collectionSwitch.setOnCheckedChangeListener(this);
        collectionSwitch.setChecked(false);
        disableAllFields();

        findViewById(R.id.waybill_btn_refuse).setOnClickListener(this);
        findViewById(R.id.waybill_btn_accept).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);

        SystemUtils.setTypefaceForViewIds(rootView, typeface,
                R.id.waybill_btn_refuse,
                R.id.waybill_btn_accept);


        // Runs last, so the order, once loaded, goes into views that are already locked and wired.
        loadExpressFromIntent();
        return rootView;
    }


}
