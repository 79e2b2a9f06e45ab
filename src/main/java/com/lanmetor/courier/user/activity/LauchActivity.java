/*
 * Launch screen that either waits or logs in automatically. On each resume it reads stored
 * settings. A new user, auto-login switched off, or a missing name or password schedules
 * LaunchTimerTask after 2 seconds. Otherwise it posts the stored credentials to /user/login. On
 * success the login reply fills PackUserApp.currentExpress, stores counters, respNo and sessionNo,
 * starts MsgNotifyService and LocalExpressLoader, then opens IndexFragmentActivity and finishes.
 * On failure it shows the server message and sends message 0 to LaunchHandler.
 */
package com.lanmetor.courier.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.ralsania.mode.activity.CompontUtilActivity;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.util.ImageUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.bean.EmpAddress;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.app.PackUserApp;
import com.lanmetor.courier.user.util.AuthRequest;
import com.lanmetor.courier.user.util.JsonParser;
import com.lanmetor.courier.user.receiver.MsgReceiver;
import com.lanmetor.courier.user.service.MsgNotifyService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class LauchActivity extends CompontUtilActivity {
    /**
     * Read from the "isNew" setting on every resume; it defaults to true, which sends the app down
     * the timed path.
     */
    boolean isNewUser;
    private boolean autoLoginEnabled;
    AuthRequest loginRequest;
    RequestParams params;
    /**
     * Computed on the first getStorageDirectory call and cached after that.
     */
    private String storagePath;

    /**
     * Set in onCreate; a successful login uses it to clear the EmpAddress table.
     */
    protected DbUtils dbUtils;
    Timer timer;

    /**
     * Handles the message 0 sent after a failed login; it holds this activity.
     */
    Handler handler = new LaunchHandler(this);

    private void login(String name, String pwd) {
        params = new RequestParams();
        params.addBodyParameter("reqNo", "123");
        params.addBodyParameter("userName", name);
        params.addBodyParameter("passWord", pwd);
        params.addBodyParameter("deviceType", "2");
        // The device's Android ID is sent as the token; the same ID is later added to the message
        // queue name.
        params.addBodyParameter("token", StringUtils.getAndroidId(getContext()));
        ArrayList headers = new ArrayList();
        // A list holding the header name sessionNo is passed to executeWithHeaders together with
        // the body.
        headers.add("sessionNo");
        loginRequest.executeWithHeaders(getString(R.string.server_url) + "/user/login", params, headers);
    }

    private void startMsgService(String extraQueue) {
        // setPackage limits the match to this app, which Android 5.0 and later require when
        // startService is given an action-only Intent.
        Intent intent = new Intent(MsgNotifyService.class.getName()).setPackage(getPackageName());// 一个隐含Intent
        Logger.info("队列名称为" + extraQueue);
        intent.putExtra("extra_queueName", extraQueue);
        asActivity().startService(intent);
    }

    @Override
    public void onDataReceived(int cmdId, ApiResult result, boolean success) {
        Logger.debug("登陆结果为" + success);
        // Read before the success check, so a failed result still has its data fetched here.
        JSONObject data = result.getData();
        if (success) {
            try {
                // Deleted first. A JSONException or DbException at any step stops the rest of the
                // try block, but the code still goes on to open the index screen.
                dbUtils.deleteAll(EmpAddress.class);
                PackUserApp.currentExpress=JsonParser.parseUserInfo(data.getJSONObject("userInfo"));
                getSettings().putInt(getContext(), "tUreadCount", data.getInt("ureadCount"));
                getSettings().putInt(getContext(), "allUreadCount", data.getInt("allUreadCount"));
                // The queue name is the user name followed by the Android ID; for example "u1" and
                // "abc" give "u1abc".
                String extraQueue = PackUserApp.currentExpress.getName() + StringUtils.getAndroidId(getContext());
                startMsgService(extraQueue);
                MsgReceiver.unreadCount = data.getInt("allUreadCount");
                MsgReceiver.systemMsgCount = data.getInt("ureadCount");
                // Alerts are the total unread count minus the system count; for example 7 and 5
                // give 2.
                MsgReceiver.alertMsgCount = (MsgReceiver.unreadCount - MsgReceiver.systemMsgCount);
                // Other screens send this stored respNo as their reqNo.
                getSettings().putInt(getContext(), "respNo", data.getInt("respNo"));
                getSettings().putString(getContext(), "sessionNo", data.getJSONObject("head").getString("sessionNo"));
                String headerUrl = PackUserApp.currentExpress.getHeadImage();
                if(!StringUtils.isBlank(headerUrl)){
                    // Saved as server_url followed by the returned relative image path, and only
                    // when that path is not blank.
                    getSettings().putString(getContext(),"last_user_header",getString(R.string.server_url)+headerUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (DbException e) {
                e.printStackTrace();
            }
            // Started after the try block, so it runs even when parsing failed partway through.
            new Thread(new LocalExpressLoader(this)).start();
            showShortToastRes(R.string.dialog_success_login);
            openActivity(asActivity(), IndexFragmentActivity.class);
            release();
        } else {
            showToast(result.getMessage());
        }
        if (success == false) {
            // The new Timer is not scheduled here; only message 0 is sent to LaunchHandler.
            timer = new Timer();
            handler.sendEmptyMessage(0);
        }
    }

    public String getStorageDirectory() {
        if (storagePath == null) {
            String path = getResources().getString(R.string.parentPath);
            // Falls back to the separator plus the app name.
            if (path == null) {
                path = File.separator + getResources().getString(R.string.app_name);
            }
            // The folder goes under external storage when it is mounted, and under the app's
            // internal files directory otherwise; it is created if it does not exist.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                storagePath = Environment.getExternalStorageDirectory().toString()
                        + path;
            } else {
                storagePath = getFilesDir().getAbsolutePath() + path;

            }

            File f = new File(storagePath);
            if (!f.exists()) {
                f.mkdirs();
            }

        }
        return storagePath;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView; requesting a window feature after
        // content has been added throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lauch);
        dbUtils = ImageUtils.getDbUtils(application);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen runs the launch decision again.
        isNewUser = getSettings().getBoolean(this, "isNew", true);
        HashMap userInfoMap = getSettings().getAccountInfo(this);
        String name = (String) userInfoMap.get("name");
        String pwd = (String) userInfoMap.get("pwd");
        autoLoginEnabled = getSettings().getBoolean(this, "autoLogin", false);
        // Any one of these conditions is enough to take the timed path and skip the login.
        if (isNewUser || !autoLoginEnabled || name == null || name.equals("") || pwd == null || pwd.equals("")) {
            timer = new Timer();
            timer.schedule(new LaunchTimerTask(this), 2000);
        } else {
            //老用户且自动登陆,跳转到首页
            loginRequest = new AuthRequest(this, this, R.string.dialog_wait_login, R.string.dialog_fail_login,0,false);
            login(name, pwd);
        }
    }
}
