package com.ralsania.mode.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.ralsania.mode.callback.ViewEventListener;
import com.ralsania.mode.device.PreferenceHelper;
import com.ralsania.mode.util.ImageUtils;
import com.ralsania.mode.module.BaseApplication;

public abstract class BaseFragment extends BaseFragment2 implements View.OnClickListener,ViewEventListener
{
	protected Typeface typeface;
	protected DbUtils dbUtils;
	protected BitmapUtils bitmapUtils;
	protected HttpUtils httpUtils;
	public BaseApplication application;
	protected View rootView;
	protected BaseFragmentActivity fragmentActivity;

	private PreferenceHelper appConfig;


	@Override
	public void onViewClick(int viewId, View view) 
	{
		
	}	
	@Override
	public boolean onKeyPressed(int keyCode, KeyEvent event)
	{
		
		return false;
	}
	
	protected View findView(int viewId)
	{
		return (View)rootView.findViewById(viewId);
	}
	
	public PreferenceHelper getAppConfig() 
	{
		if (appConfig == null)
		{
			appConfig = BaseApplication.getInstance().getDataManager();
		}
		return appConfig;
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			fragmentActivity = (BaseFragmentActivity) activity;
			fragmentActivity.setFragmentListener(this);

		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement BaseFragmentActivity");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActivity().getWindow().addFlags((WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
		application = BaseApplication.getInstance();
		this.typeface = application.getFontTypeface();
		dbUtils = ImageUtils.getDbUtils(application);
		bitmapUtils = ImageUtils.getBitmapUtils(application);
		httpUtils = ImageUtils.getHttpUtils();
	}

}
