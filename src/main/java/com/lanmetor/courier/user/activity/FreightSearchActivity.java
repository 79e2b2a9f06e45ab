/*
 * Works out a freight quote from a send address, a receive address, a carrier and a weight. The
 * two addresses come from AddressPickerPopup instances, each with its own listener class. The
 * carrier list is fetched from /lgc/list on first use and shown in ExpressCompanyPopup, which
 * reports the choice through onCompanySelected. The weight box is stepped by DecimalStepWatcher.
 * The search button checks the inputs in a fixed order, then posts to /lgc/freight through the
 * inherited request, and onDataReceived shows the returned price in FreightDialog. refreshLabels
 * redraws the three labels from the current field values.
 */
package com.lanmetor.courier.user.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.ralsania.mode.activity.CompontUtilActivity;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.SystemUtils;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.bean.AccountHolder;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.dialog.FreightDialog;
import com.lanmetor.courier.user.util.AuthRequest;
import com.lanmetor.courier.view.AddressPickerPopup;
import com.lanmetor.courier.view.DecimalStepWatcher;
import com.lanmetor.courier.view.ExpressCompanyPopup;
import com.lanmetor.courier.wheel.CompanySelectListener;

import org.json.JSONException;

public class FreightSearchActivity extends CompontUtilActivity implements CompanySelectListener {
    private EditText weightEdit;
    private TextView companyText;
    private TextView fromText;
    private TextView toText;
    private Button weightAddButton;
    private Button searchButton;
    private Button weightReduceButton;
    ExpressCompanyPopup companySelector;
    /**
     * Stays null until a company list has been stored here; while it is null, a tap on the company
     * row starts a fetch instead of opening the list.
     */
    AccountHolder[] companies;
    String sendAddress;
    String receiveAddress;
    /**
     * Set only through onCompanySelected. Its number is shown in the label, while its name is sent
     * as lgcNo.
     */
    AccountHolder selectedCompany;
    /**
     * Both pickers are created on first tap and reused afterwards, so each keeps its state between
     * openings.
     */
    private AddressPickerPopup fromPopup;
    private AddressPickerPopup toPopup;
    private DecimalStepWatcher weightWatcher;
    FreightDialog freightDialog;

    private void initViews() {
        fromText = (TextView) findViewById(R.id.freight_from);
        toText = (TextView) findViewById(R.id.freight_to);
        companyText = (TextView) findViewById(R.id.freight_company);
        searchButton = (Button) findViewById(R.id.freight_search);
        weightEdit = (EditText) findViewById(R.id.count_weight_text);
        weightReduceButton = (Button) findViewById(R.id.count_weight_reduce);
        weightAddButton = (Button) findViewById(R.id.count_weight_add);
        ((CustomTitleBar) findViewById(R.id.title)).setTitleClickListener(this);
        findViewById(R.id.freight_companySel).setOnClickListener(this);
        fromText.setOnClickListener(this);
        toText.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        weightReduceButton.setOnClickListener(this);
        weightAddButton.setOnClickListener(this);
        companySelector = new ExpressCompanyPopup(this, this);
        weightWatcher = new DecimalStepWatcher(weightEdit);
        freightDialog = new FreightDialog(this, R.style.loadingDialog);
        SystemUtils.setTypefaceForViews(typeface, companyText, fromText, toText, weightEdit, searchButton, weightReduceButton, weightAddButton);
    }

    final void showCompanyPopup() {
        // Opens the list anchored to the company label at the bottom, using the already loaded
        // companies array.
        companySelector.showCompanies(companyText, Gravity.BOTTOM, 0, 0, companies);
    }

    private void loadCompanyList() {
        RequestParams params = new RequestParams();
        // reqNo falls back to 0 here when respNo has not been stored.
        params.addBodyParameter("reqNo", "" + getSettings().getInt(getContext(), "respNo", 0));
        params.addBodyParameter("reqTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        params.addBodyParameter("appVersion", getSettings().getString(getContext(), "app_version", "null"));
        HttpUtils http = new HttpUtils(3000);
        http.configSoTimeout(50000);
        // FreightLgcCallback receives the response and holds this activity.
        http.send(HttpRequest.HttpMethod.POST, getString(R.string.server_url) + "/lgc/list", params, new FreightLgcCallback(this));
    }

    final void refreshLabels() {
        // Null addresses are formatted as empty strings, so the labels show just their prompts
        // before a choice is made.
        fromText.setText(getString(R.string.freight_from, (sendAddress != null ? sendAddress : "")));
        toText.setText(getString(R.string.freight_to, (receiveAddress != null ? receiveAddress : "")));
        String companyLabel = getString(R.string.waybill_selectCompany);
        if (selectedCompany != null) {
            // For example, a company whose number is 12 gives the prompt text followed by " 12".
            companyLabel += " " + selectedCompany.number;
        }
        companyText.setText(companyLabel);
    }

    @Override
    public void onDataReceived(int cmdId, ApiResult result, boolean success) {
        if (success) {
            try {
                // Only a successful result is read; if data has no "price" key, the JSONException
                // is printed and no dialog appears.
                freightDialog.showAmount(result.getData().getString("price"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompanySelected(AccountHolder data) {
        selectedCompany = data;
        refreshLabels();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_id_left:
                release();
                break;
            case R.id.count_weight_reduce:
                weightWatcher.decrement();
                break;
            case R.id.count_weight_add:
                weightWatcher.increment();
                break;
            case R.id.freight_from:
                if (fromPopup == null) {
                    fromPopup = new AddressPickerPopup(asActivity(), new FreightSearchFromListener(this));
                }
                fromPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.freight_to:
                if (toPopup == null) {
                    toPopup = new AddressPickerPopup(asActivity(), new FreightSearchToListener(this));
                }
                toPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.freight_companySel:
                // On the first tap this method only starts the load; the list does not open here.
                if (companies == null) {
                    loadCompanyList();
                } else {
                    showCompanyPopup();
                }
                break;
            case R.id.freight_search:
                // Checks run in this order: send address, receive address, company. The first gap
                // shows a toast and reopens the matching picker by calling onClick again.
                if (StringUtils.isBlank(sendAddress)) {
                    showShortToastRes(R.string.dialog_toast_sendAddrNotNull);
                    onClick(fromText);
                } else if (StringUtils.isBlank(receiveAddress)) {
                    showShortToastRes(R.string.dialog_toast_revAddrNotNull);
                    onClick(toText);
                } else if (selectedCompany == null) {
                    // Called before the toast; when companies is still null this tap starts the
                    // list fetch.
                    onClick(findViewById(R.id.freight_companySel));
                    showShortToastRes(R.string.dialog_toast_companyNotNull);
                } else {
                    // requestParams and request are inherited; request must already have been
                    // created by onCreate.
                    requestParams = new RequestParams();
                    requestParams.addBodyParameter("sendAddr", sendAddress);
                    requestParams.addBodyParameter("revAddr", receiveAddress);
                    requestParams.addBodyParameter("lgcNo", selectedCompany.name);
                    // The weight is sent as the raw text of the edit box, with no parsing here.
                    requestParams.addBodyParameter("weight", weightEdit.getText().toString());
                    request.execute(getString(R.string.server_url) + "/lgc/freight", requestParams);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freight_search);
        initViews();
        refreshLabels();
        // Created after the views, so the search branch depends on onCreate having finished.
        request = new AuthRequest(this, this, R.string.dialog_wait_searchFreight, R.string.dialog_fail_searchFreight, 0);
    }
}
