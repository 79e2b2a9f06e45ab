/*
 * Sends API requests with the common body fields and session header the server expects, and turns
 * each JSON reply into an ApiResult. Every execute path funnels into executeWithHeaders. That
 * method adds reqNo, appVersion, reqTime and the sessionNo header read from the DataManager, logs
 * the body through JsonParser.logParams, then hands off to BaseRequest. Replies whose respCode is
 * 9004 skip the normal base handling and send the user to the login screen instead.
 */
package com.lanmetor.courier.user.util;

import android.content.Context;
import android.content.Intent;

import com.lidroid.xutils.http.RequestParams;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.callback.RequestListener;
import com.ralsania.mode.callback.RequestView;
import com.ralsania.mode.data.DataManager;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.request.BaseRequest;
import com.ralsania.mode.util.DateUtil;
import com.lanmetor.courier.user.activity.LoginRegisFragmentActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRequest extends BaseRequest {
	public AuthRequest(RequestView view, RequestListener listener, int loadingResId, int errorResId, int requestCode) {
		super(view, listener, loadingResId, errorResId, requestCode);
  }

  public AuthRequest(RequestView view, RequestListener listener, int loadingResId, int errorResId, int requestCode, boolean showProgress) {
    super(view, listener, loadingResId, errorResId, requestCode, showProgress);
  }

  @Override
  protected ApiResult parseResponse(JSONObject response) throws JSONException {
    // Unlike JsonParser.parseResponse, this also copies respCode, which handleResult checks; a
    // reply without isSuccess throws JSONException.
    ApiResult result = new ApiResult(response.getBoolean("isSuccess"), response);
    if(response.has("respMsg")) {
      result.setMessage(response.getString("respMsg"));
    }
    if (response.has("respCode")){
    	result.setCode(response.getString("respCode"));
    }
    return result;
  }

	@Override
	public void handleResult(ApiResult result) {
		// Code 9004 is intercepted before the base class sees it, so the base handling does not
		// run for that reply.
		if (result!=null && result.getCode().equals("9004")) {
			returnToLogin();
		} else {			
			super.handleResult(result);
		}
	}

  @Override
  public void execute(String url, RequestParams params) {
    executeWithHeaders(url, params, null);
  }

  @Override
	public void executeWithCode(String url, RequestParams params, int code) {
		this.requestCode = code;
		executeWithHeaders(url, params, null);
	}
	
	/**
	 * 附加请求序号、版本、时间和会话号后发出请求
	 * */
	@Override
  public void executeWithHeaders(String url, RequestParams params, ArrayList headers) {
    // A null params gets a fresh RequestParams so the common fields below always have somewhere to
    // go.
    if(params == null) {
      params = new RequestParams();
    }
    
    Context context = view.getContext();
    DataManager dm = BaseApplication.getInstance().getDataManager();
    // reqNo comes from the stored respNo value, defaulting to 1; nothing in this class advances
    // it.
    params.addBodyParameter("reqNo", "" + dm.getInt(context, "respNo", 1));
    params.addBodyParameter("appVersion", dm.getString(context, "app_version", "null"));
    params.addBodyParameter("reqTime", DateUtil.formatNow("yyyy-MM-dd HH:mm:ss"));
    params.addHeader("sessionNo", dm.getString(context, "sessionNo", ""));
    JsonParser.logParams(url, params.getEntity());
    super.executeWithHeaders(url, params, headers);
	}
	
	/**
	 * 返回登录界面
	 * */
	public void returnToLogin(){
		view.cancelOthers(view);
	    view.startActivity(new Intent(view.getContext(), LoginRegisFragmentActivity.class));
	    view.release();
	}
  
 }
