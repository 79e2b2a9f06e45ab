/*
 * Bank search screen. onCreate sets up a list with an empty BankAdapter, assigns the inherited
 * request, and runs a first search. The search button runs findBanks again with the current
 * keyword. onDataReceived parses the "bankList" array and replaces the adapter's contents. Tapping
 * a row returns that bank as the "extra_card_bank" result with RESULT_OK and closes the screen.
 */
package com.lanmetor.courier.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.adapter.BankAdapter;
import com.lanmetor.courier.user.base.PackActivity;
import com.lanmetor.courier.user.util.AuthRequest;
import com.lanmetor.courier.user.util.JsonParser;

import org.json.JSONException;

/**
 * 选择开户银行：按关键字查找，点击的银行以extra_card_bank返回
 */
public class CardBankFindActivity extends PackActivity implements AdapterView.OnItemClickListener {

    private EditText keywordInput;
    BankAdapter bankAdapter;

    private void findBanks() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("keyword", keywordInput.getText().toString().trim());
        request.execute(getString(R.string.server_url) + "/card/banks", params);
    }

    @Override
    public void onDataReceived(int requestCode, ApiResult result, boolean success) {
        if (success) {
            try {
                // If the reply has no "bankList" array, the JSONException is only logged and the
                // list keeps its previous banks.
                bankAdapter.setBanks(JsonParser.parseBankCards(result.getData().getJSONArray("bankList")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("extra_card_bank", bankAdapter.getBank(position));
        setResult(RESULT_OK, intent);
        release();
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, so clicks on other views keep the base behaviour; only the
        // find button is handled here.
        super.onClick(v);
        if (v.getId() == R.id.card_bankFind) {
            findBanks();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_bank_find);
        ((CustomTitleBar) findViewById(R.id.title)).setTitleClickListener(this);
        keywordInput = (EditText) findViewById(R.id.card_bankKeyword);
        keywordInput.setTypeface(typeface);
        findViewById(R.id.card_bankFind).setOnClickListener(this);
        ListView listView = (ListView) findViewById(R.id.card_bankList);
        bankAdapter = new BankAdapter(this, null);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener(this);
        request = new AuthRequest(this, this, R.string.dialog_wait_getBanks, R.string.dialog_fail_getBanks, 0);
        // The first search runs after request is assigned, which findBanks needs, and uses the
        // still-empty keyword.
        findBanks();
    }
}
