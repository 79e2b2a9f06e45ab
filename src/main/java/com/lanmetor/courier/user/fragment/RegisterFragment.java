/*
 * Registration form built on SmsCodeFragment, whose inherited fields and helpers it fills and
 * uses. sendSmsCode checks the phone number and posts it to /vcode/send, with RegisterCodeCallback
 * handling the reply. The register button runs validateInput(true) and posts the phone, code and
 * password to /user/regist through an AuthRequest. Its result comes back in handleItemAction,
 * which re-enables the buttons. On success it also saves the credentials and switches the host
 * activity to the login tab. setDelay formats the resend countdown.
 */
package com.lanmetor.courier.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.fragment.SmsCodeFragment;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.SystemUtils;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.activity.AboutUsWebActivity;
import com.lanmetor.courier.user.activity.LoginRegisFragmentActivity;
import com.lanmetor.courier.user.util.AuthRequest;

public class RegisterFragment extends SmsCodeFragment implements
		View.OnClickListener {
	private Button registerButton;
	private TextView protocolText;
	private CheckBox protocolCheckBox;

	AuthRequest registerRequest;
	RequestParams requestParams;

	@Override
	public void handleItemAction(int actionId, ApiResult result,
			boolean isSuccess) {
		// Logs the returned data whether or not the call succeeded.
		Logger.info("" + result.getData());
		// Both buttons are re-enabled on success and failure alike.
		registerButton.setClickable(true);
		resetSendButton();
		if (isSuccess) {
			showToastRes(R.string.dialog_success_register);

			// The same saveLoginInfo call LoginFragment makes, so the new account and password are
			// stored before switching to the login tab.
			getAppConfig().saveLoginInfo(getContext(), phoneNumber, password, true);
			// 切换至登录Fragment
			((LoginRegisFragmentActivity) getActivity()).onCheckedChanged(null,
					R.id.switch_login);
		}
	}

	// 倒计时显示为 mm:ss
	@Override
	public void setDelay(long seconds) {
		// Seconds become milliseconds before formatting, so 90 becomes 90000 ms and shows as
		// 01:30.
		sendCodeButton.setText(DateUtils.formatDate(1000L * seconds, "mm:ss"));
	}

	// 发送验证码功能
	protected void sendSmsCode() {
		phoneNumber = phoneField.getText().toString();// 手机号
		// A null or malformed number shows a 2000 ms toast, selects the field and returns before
		// any request or button change.
		if (phoneNumber == null || !StringUtils.isMobileNumber(phoneNumber)) {
			showToastRes(R.string.reg_inputTureMobile, 2000);
			SystemUtils.selectAllText(phoneField);
			return;
		}

		if (sendCodeButton != null) {
			// Disabled so repeated taps do not send more codes while the request is pending.
			sendCodeButton.setClickable(false);
		}

		showLoadingDialogRes(R.string.reg_waitNetSendKey, false, null);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("businessType", "1");
		requestParams.addBodyParameter("phone", phoneNumber);
		// Sends the stored respNo saved at login, or 122 when none is stored.
		requestParams.addBodyParameter("reqNo", getAppConfig().getInt(getContext(),
				"respNo", 122) + "");
		requestParams.addBodyParameter("reqTime",
				DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
		// Falls back to the literal text "null" when no app version is stored.
		requestParams.addBodyParameter("appVersion", getAppConfig().getString(
				getContext(), "app_version", "null"));
		// Connect timeout is 3000 ms and socket timeout 50000 ms.
		final HttpUtils httpUtils = new HttpUtils(3000);
		httpUtils.configSoTimeout(50000);
		httpUtils.send(HttpMethod.POST,
				getString(R.string.server_url) + "/vcode/send", requestParams,
				new RegisterCodeCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reg_getPhoneKey:
			sendSmsCode();
			break;
		case R.id.reg_reg:

			// The request below reads the inherited phoneNumber, inputCode and password;
			// validateInput(true) gates it.
			if (validateInput(true)) {
				requestParams = new RequestParams();
				requestParams.addBodyParameter("userName", phoneNumber);
				requestParams.addBodyParameter("validateCode", inputCode);
				requestParams.addBodyParameter("passWord", password);

				registerRequest.execute(
						getString(R.string.server_url) + "/user/regist",
						requestParams);
			}
			break;
		case R.id.tv_protocol:
			// 快递王子协议

			Intent intent = new Intent(getContext(), AboutUsWebActivity.class);
			// The title is passed as literal text under "title_id".
			intent.putExtra("title_id", "快递王子协议");
			intent.putExtra("url",
					getString(R.string.server_url) + "/agreement.html");

			startActivity(intent);
			break;
		default:
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.register, null);
		phoneField = (EditText) rootView.findViewById(R.id.reg_userName);
		passwordField = (EditText) rootView.findViewById(R.id.reg_passWord);
		confirmPasswordField = (EditText) rootView
				.findViewById(R.id.reg_rePassWord);
		codeField = (EditText) rootView.findViewById(R.id.reg_smsCode);
		sendCodeButton = (Button) rootView.findViewById(R.id.reg_getPhoneKey);
		protocolCheckBox = (CheckBox) rootView
				.findViewById(R.id.reg_readProtocol);
		protocolText = (TextView) rootView.findViewById(R.id.tv_protocol);
		// The HTML tags underline the protocol text.
		protocolText.setText(Html.fromHtml("<u>"
				+ getString(R.string.reg_read_format) + "</u>"));
		registerButton = (Button) rootView.findViewById(R.id.reg_reg);

		sendCodeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		protocolText.setOnClickListener(this);

		SystemUtils.setTypefaceForViews(typeface, phoneField, passwordField,
				confirmPasswordField, codeField, sendCodeButton,
				protocolCheckBox);

		// Called after the phone, code and button fields are assigned.
		initSmsViews();

		// The wait and failure strings are shown by the request around the /user/regist call.
		registerRequest = new AuthRequest(this, this,
				R.string.dialog_wait_regist, R.string.dialog_fail_regist,
				0);

		return rootView;
	}
}
