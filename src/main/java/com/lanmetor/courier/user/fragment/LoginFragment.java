/*
 * Shows the login form, prefilled with the saved account and password, and signs the user in. A
 * login tap runs validateInput, which fills userName and password from the fields. onClick then
 * posts them with the Android ID to /user/login through the AuthRequest built in onCreateView.
 * AuthRequest reports back through handleItemAction. On success it stores the user, unread counts
 * and session number, starts the message service, starts the local loader thread, saves the
 * credentials and opens the index screen. getStoragePath is a separate lazily cached helper that
 * builds and creates a storage directory.
 */
package com.lanmetor.courier.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.fragment.BaseFragment;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.SystemUtils;
import com.lanmetor.courier.bean.EmpAddress;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.activity.ForgetPassActivity;
import com.lanmetor.courier.user.activity.IndexFragmentActivity;
import com.lanmetor.courier.user.app.PackUserApp;
import com.lanmetor.courier.user.util.AuthRequest;
import com.lanmetor.courier.user.util.JsonParser;
import com.lanmetor.courier.user.receiver.MsgReceiver;
import com.lanmetor.courier.user.service.MsgNotifyService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends BaseFragment implements View.OnClickListener {
	private EditText userNameEdit, passwordEdit;
	private TextView forgetPassView, copyRightView;
	private Button loginButton;

	/**
	 * Set only by validateInput, then read by onClick for the request body and by handleItemAction
	 * for saveLoginInfo, so both hold the last validated values.
	 */
	String userName, password;

	/**
	 * Created in onCreateView; onClick relies on it being there before the login button can be
	 * tapped.
	 */
	AuthRequest loginRequest;

	RequestParams requestParams;

	private void startMsgService(String queueName) {
		// The intent addresses the service by its class name as an action and is limited to this
		// app's package with setPackage.
		Intent msgService = new Intent(MsgNotifyService.class.getName()).setPackage(getActivity().getPackageName());
		Logger.debug("队列名称为"+queueName);
		msgService.putExtra("extra_queueName", queueName);
		getActivity().startService(msgService);
	}
	
	@Override
	public void handleItemAction(int actionId, ApiResult result,
			boolean isSuccess) {
		// The response carries the session number, so only the outcome is logged
		Logger.info("登陆结果为" + isSuccess);
		// Read before the branch; on failure it is not used.
		JSONObject object = result.getData();
		if (isSuccess) {
			// A JSONException or DbException skips the rest of this block only: the loader thread,
			// toast, credential save and navigation below still run.
			try {
				// Clears cached EmpAddress rows before the new user's data is loaded.
				dbUtils.deleteAll(EmpAddress.class);
				PackUserApp.currentExpress = JsonParser.parseUserInfo(object
						.getJSONObject("userInfo"));
				getAppConfig().putInt(getContext(), "tUreadCount",
						object.getInt("ureadCount"));
				getAppConfig().putInt(getContext(), "allUreadCount",
						object.getInt("allUreadCount"));
				// The queue name is the user name followed by the Android ID, so a name "courier"
				// and ID "9f2a" give "courier9f2a".
				startMsgService(PackUserApp.currentExpress.getName()
						+ StringUtils.getAndroidId(getContext()));
				MsgReceiver.unreadCount = object.getInt("allUreadCount");
				MsgReceiver.systemMsgCount = object.getInt("ureadCount");
				// Alert messages are the total unread minus system unread; allUreadCount 7 and
				// ureadCount 3 give alertMsgCount 4, which SettingsFragment checks for its badge.
				MsgReceiver.alertMsgCount = MsgReceiver.unreadCount
						- MsgReceiver.systemMsgCount;
				getAppConfig().putInt(getContext(), "respNo",
						object.getInt("respNo"));
				getAppConfig().putString(
						getContext(),
						"sessionNo",
						object.getJSONObject("head").getString("sessionNo"));
				getAppConfig().putBoolean(getContext(), "autoLogin", true);

				String headerUrl = PackUserApp.currentExpress.getHeadImage();
				// The header path is stored only when non-blank, prefixed with server_url to make
				// a full address.
				if (!StringUtils.isBlank(headerUrl)) {
					getAppConfig()
							.putString(getContext(), "last_user_header",
									getString(R.string.server_url) + headerUrl);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (DbException e) {
				e.printStackTrace();
			}
			// Runs LocalExpressLoader on its own thread so the UI thread is not blocked.
			new Thread(new LocalExpressLoader(this)).start();
			showToastRes(R.string.dialog_success_login);
			getAppConfig().saveLoginInfo(getContext(), userName, password, true);

			openActivity(getActivity(), IndexFragmentActivity.class);
			// Called after openActivity, so the index screen is already requested when this
			// fragment lets go.
			release();
		} else {
			// On failure the server's message is shown and the user stays on the form.
			showToast(result.getMessage());
		}
	}

	// 登录输入规则判断
	protected boolean validateInput() {
		// The checks run in order and stop at the first failure, which shows a 2000 ms toast,
		// selects the offending field's text and returns false; a valid phone with password
		// "12345" fails on length 5 < 6.
		userName = userNameEdit.getText().toString();
		password = passwordEdit.getText().toString();
		if (StringUtils.isBlank(userName)) {
			showToastRes(R.string.reg_inputPhonenull, 2000);
			SystemUtils.selectAllText(userNameEdit);
		} else if (!StringUtils.isMobileNumber(userName)) {
			showToastRes(R.string.reg_inputTureMobile, 2000);
			SystemUtils.selectAllText(userNameEdit);
		} else if (StringUtils.isBlank(password)) {
			showToastRes(R.string.login_input_pwdnull, 2000);
			SystemUtils.selectAllText(passwordEdit);
		} else if (password.length() < 6) {
			showToastRes(R.string.reg_inputPwdLength, 2000);
			SystemUtils.selectAllText(passwordEdit);
		} else
			return true;
		return false;

	}

	/**
	 * Cached by getStoragePath after the first call.
	 */
	private String storagePath;

	/**
	 * Builds the path once: it uses the parentPath string, or a separator plus app_name when that
	 * is null. The result goes under external storage when it is mounted, or under the activity's
	 * files directory otherwise. Missing directories are then created.
	 */
	public String getStoragePath() {
		if (storagePath == null) {
			// 获取SD路径
			String parentPath = getResources().getString(R.string.parentPath);
			if (parentPath == null) {
				parentPath = File.separator
						+ getResources().getString(R.string.app_name);
			}

			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				storagePath = Environment.getExternalStorageDirectory()
						.toString() + parentPath;
			} else {
				// 内存储目录
				storagePath = getActivity().getFilesDir().getAbsolutePath()
						+ parentPath;
			}

			File file = new File(storagePath);
			if (!file.exists()) {
				file.mkdirs();
			}
		}
		return storagePath;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_login:
			if (validateInput()) {
				// A fresh parameter set per tap; reqNo and deviceType are fixed strings, and token
				// carries the device's Android ID.
				requestParams = new RequestParams();
				requestParams.addBodyParameter("reqNo", "123");
				requestParams.addBodyParameter("userName", userName);
				requestParams.addBodyParameter("passWord", password);
				requestParams.addBodyParameter("deviceType", "2");
				requestParams.addBodyParameter("token", StringUtils.getAndroidId(getContext()));

				// sessionNo is the only entry in the ignore list handed to executeWithHeaders.
				ArrayList<String> ignoreTagValues = new ArrayList<String>();
				ignoreTagValues.add("sessionNo");

				loginRequest.executeWithHeaders(
						getString(R.string.server_url) + "/user/login",
						requestParams, ignoreTagValues);
			}
			break;
		case R.id.login_forget_pass:
			startActivity(new Intent(getActivity(), ForgetPassActivity.class));
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so layout parameters of the root are not applied from a
		// container.
		rootView = inflater.inflate(R.layout.login, null);
		userNameEdit = (EditText) rootView.findViewById(R.id.login_userName);
		passwordEdit = (EditText) rootView.findViewById(R.id.login_passWord);
		forgetPassView = (TextView) rootView.findViewById(R.id.login_forget_pass);
		loginButton = (Button) rootView.findViewById(R.id.login_login);
		copyRightView = (TextView) rootView.findViewById(R.id.login_copyRight);
		forgetPassView.setOnClickListener(this);
		loginButton.setOnClickListener(this);

		// 设置上次填写过的帐号和密码
		HashMap<String, String> lastLoginInfo = getAppConfig().getLoginInfo(getContext());
		userNameEdit.setText(lastLoginInfo.get("name"));
		passwordEdit.setText(lastLoginInfo.get("pwd"));
		SystemUtils.setTypefaceForViews(typeface, userNameEdit, passwordEdit,
				forgetPassView, copyRightView, loginButton);

		// The fragment serves as both arguments; the two strings are the waiting and failure
		// messages.
		loginRequest = new AuthRequest(this, this,
				R.string.dialog_wait_login, R.string.dialog_fail_login,
				0);

		return rootView;
	}
}
