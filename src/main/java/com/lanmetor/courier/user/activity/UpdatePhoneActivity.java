/*
 * Changes the account's phone number in two steps, using fields and the timer inherited from
 * SmsCodeActivity. The get-key button checks the new number and posts it to /vcode/send so an SMS
 * code is sent; UpdatePhoneCallback handles that response. The confirm button posts the new phone,
 * password and code to /user/cphone through an AuthRequest. setDelay shows the countdown on the
 * send button. On success, onDataReceived updates the in-memory account and the saved credentials,
 * then closes the screen.
 */
package com.lanmetor.courier.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ralsania.mode.activity.SmsCodeActivity;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.SystemUtils;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.app.PackUserApp;
import com.lanmetor.courier.user.util.AuthRequest;

public class UpdatePhoneActivity extends SmsCodeActivity {   
    
    /** 确定按钮 */
    private Button sureButton;
    
    @Override
    public void onDataReceived(int requestCode, ApiResult result, boolean success) {
        // The countdown stops on every result, whether the change succeeded or not.
        stopCountdown();
        if (success) {// 手机号修改成功
            showShortToastRes(R.string.dialog_success_updatePhone);
            // 更新账号信息
            PackUserApp.currentExpress.setPhone(phoneInput);
            // 保存信息
            getSettings().saveAccount(this, phoneInput, passwordInput, true);
            // 关闭窗口
            release();
        }
    }

    @Override
    public void setDelay(long delay) {
        // Converts seconds to milliseconds for the mm:ss format, so a delay of 75 is passed as
        // 75000.
        sendButton.setText(DateUtils.formatDate(delay * 1000, "mm:ss"));
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_id_left:
                release();
                break;
            case R.id.upd_phone_getKey:
                // Stores the new number in the inherited phoneInput, which the confirm request and
                // onDataReceived read later.
                phoneInput = phoneField.getText().toString();
                if (phoneInput == null || !StringUtils.isMobileNumber(phoneInput)) {
                    showToastRes(R.string.reg_inputTureMobile, 2000);
                    SystemUtils.selectAllText(phoneField);
                } else {
                    if (sendButton != null) {
                        // Disabling the button blocks repeated sends while the code request is in
                        // flight.
                        sendButton.setClickable(false);
                    }
                    showLoadingDialogRes(R.string.reg_waitNetSendKey, false, null);
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("businessType", "3");
                    params.addBodyParameter("phone", phoneInput);
                    // reqNo falls back to 122 when nothing is stored under respNo.
                    params.addBodyParameter("reqNo", "" + getSettings().getInt(getContext(), "respNo", 122));
                    params.addBodyParameter("reqTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                    params.addBodyParameter("appVersion", getSettings().getString(getContext(), "app_version", "null"));
                    // Uses a 3-second connect timeout and a 50-second socket read timeout.
                    HttpUtils httpUtils = new HttpUtils(3 * 1000);
                    httpUtils.configSoTimeout(50 * 1000);
                    httpUtils.send(HttpMethod.POST,getString(R.string.server_url) + "/vcode/send", 
                            params, new UpdatePhoneCallback(this));
                }
                break;
            case R.id.upd_phone_sure:
                // validateInput from the base class gates the change request. The request sends
                // the inherited phoneInput, passwordInput and codeInput fields.
                if (validateInput(false)) {
                    requestParams = new RequestParams();
                    requestParams.addBodyParameter("nwPhone", phoneInput);
                    requestParams.addBodyParameter("passWord", passwordInput);
                    requestParams.addBodyParameter("validateCode", codeInput);
                    request.execute(getString(R.string.server_url) + "/user/cphone", requestParams);
                }
                break;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.update_phone);
        // The inherited view fields are assigned here, after setContentView and before any click
        // can reach onClick, which reads them.
        passwordField = (EditText) findViewById(R.id.upd_phone_pass);
        phoneField = (EditText) findViewById(R.id.upd_phone_newPhone);
        codeField = (EditText) findViewById(R.id.upd_phone_smsCode);
        sendButton = (Button) findViewById(R.id.upd_phone_getKey);
        sureButton = (Button) findViewById(R.id.upd_phone_sure);
        ((CustomTitleBar) findViewById(R.id.title))
                .setTitleClickListener(this);
        // 初始化计数器
        initTimer();
        // 设置字体
        passwordField.setTypeface(typeface);
        phoneField.setTypeface(typeface);
        codeField.setTypeface(typeface);
        sendButton.setTypeface(typeface);
        sureButton.setTypeface(typeface);
        // 事件监听
        sureButton.setOnClickListener(this);
        // Both buttons route to onClick, which tells them apart by view id.
        sendButton.setOnClickListener(this);
        // 初始化网络请求
        request = new AuthRequest(this, this, R.string.dialog_wait_updatePhone,
                R.string.dialog_fail_updatePhone, 0);
        
    }
    
}
