/*
 * Runs the forgot-password flow on top of SmsCodeActivity. requestSmsCode checks the phone number
 * and posts to /vcode/send, and ForgetPassCallback handles the reply. The reset button calls
 * validateInput and posts the phone, new password and code to /user/cpwd through passResetRequest.
 * That result comes back in onDataReceived, which on success saves the new credentials and closes
 * the screen. onCreate must bind the inherited input fields and buttons before any click handler
 * runs.
 */
package com.lanmetor.courier.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.ralsania.mode.activity.SmsCodeActivity;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.SystemUtils;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.util.AuthRequest;

public class ForgetPassActivity extends SmsCodeActivity {
    private Button regButton;
    TextView protocolText;
    private CheckBox protocolCheck;
    /**
     * Created at the end of onCreate with this activity passed as both listener arguments, so
     * clicks on reg_reg depend on onCreate having finished.
     */
    AuthRequest passResetRequest;
    /**
     * Holds the body of the latest reset request; it is rebuilt on every tap of the reset button.
     */
    RequestParams params;
    @Override
    public void onDataReceived(int requestId, ApiResult result,boolean success){
        // Re-enabled and the countdown stopped on both success and failure, so a failed reset can
        // be retried at once.
        regButton.setClickable(true);
        stopCountdown();
        if(success){
            showShortToastRes(R.string.dialog_success_foundPass);
            // Saves the phone and new password as the stored account with the flag set to true,
            // then closes the screen.
            getSettings().saveAccount(this, phoneInput, passwordInput, true);
            release();
        }
    }

    @Override
    public void setDelay(long value) {
        // value is in seconds and is scaled to milliseconds before formatting; for example 65
        // becomes 65000 ms and is shown as 01:05.
        sendButton.setText(DateUtils.formatDate(value*1000,"mm:ss"));
    }

    protected void requestSmsCode() {
        phoneInput = phoneField.getText().toString();
        // An invalid number shows a 2-second toast, focuses the phone field with the keyboard and
        // returns before any network work.
        if(phoneInput==null||!StringUtils.isMobileNumber(phoneInput)){
            showToastRes(R.string.reg_inputTureMobile,2000);
            SystemUtils.focusAndShowKeyboard(phoneField);
            return;
        }
        //防止重复请求
        if(sendButton!=null)
            sendButton.setClickable(false);
        showLoadingDialogRes(R.string.reg_waitNetSendKey, false, null);
        RequestParams params = new RequestParams();
        params.addBodyParameter("businessType","2");
        params.addBodyParameter("phone",phoneInput);
        // The request number comes from respNo, which a successful login stores; it falls back to
        // 1 when no login has stored it yet.
        params.addBodyParameter("reqNo", "" + getSettings().getInt(getContext(), "respNo", 1));
        params.addBodyParameter("reqTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        params.addBodyParameter("appVersion",getSettings().getString(getContext(),"app_version","null"));
        Logger.debug("开始请求验证码"+phoneInput);
        // 3000 ms connection timeout; the socket read timeout is then set to 50000 ms.
        HttpUtils http = new HttpUtils(3000);
        http.configSoTimeout(50000);
        // ForgetPassCallback receives the result and holds a reference to this activity.
        http.send(HttpRequest.HttpMethod.POST, getString(R.string.server_url) + "/vcode/send", params,new ForgetPassCallback(this));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_id_left:
                release();
                break;
            case R.id.reg_getPhoneKey:
                requestSmsCode();
                break;
            case R.id.tv_protocol:
                Intent i = new Intent(getContext(),AboutUsWebActivity.class);
                // Opens the agreement page in AboutUsWebActivity, passing a title string and a URL
                // built from server_url.
                i.putExtra("title_id","示例物流协议");
                i.putExtra("url",getString(R.string.server_url)+"/agreement.html");
                launchActivity(i);
                break;
            case R.id.reg_reg:
                // When validation fails nothing is sent; otherwise the body uses whatever
                // phoneInput, passwordInput and codeInput hold at this point.
                if(!validateInput(true)) return;
                params = new RequestParams();
                params.addBodyParameter("phone",phoneInput);
                params.addBodyParameter("nwPassWord",passwordInput);
                params.addBodyParameter("validateCode",codeInput);
                passResetRequest.execute(getString(R.string.server_url)+"/user/cpwd",params);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_pass);
        initTimer();
        phoneField = (EditText) findViewById(R.id.reg_userName);
        passwordField = (EditText) findViewById(R.id.reg_passWord);
        confirmPasswordField = (EditText) findViewById(R.id.reg_rePassWord);
        codeField = (EditText) findViewById(R.id.reg_smsCode);
        sendButton = (Button) findViewById(R.id.reg_getPhoneKey);
        protocolCheck = (CheckBox) findViewById(R.id.reg_readProtocol);
        regButton = (Button) findViewById(R.id.reg_reg);
        regButton.setBackgroundResource(R.drawable.btn_update);
        ((CustomTitleBar) findViewById(R.id.title)).setTitleClickListener(this);
        protocolText = (TextView) findViewById(R.id.tv_protocol);
        // Wraps the resource text in <u> tags so Html.fromHtml shows it underlined, like a link.
        protocolText.setText(Html.fromHtml("<u>"+getString(R.string.reg_read_format)+"</u>"));
        regButton = (Button) findViewById(R.id.reg_reg);
        sendButton.setOnClickListener(this);
        regButton.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        // Applies the inherited typeface to every input, both buttons and the protocol checkbox.
        SystemUtils.setTypefaceForViews(typeface, phoneField, passwordField,
                confirmPasswordField, codeField, sendButton, regButton, protocolCheck);
        passResetRequest = new AuthRequest(this,this, R.string.dialog_wait_foundPass, R.string.dialog_fail_foundPass,0);
    }
}
