package com.ralsania.mode.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.ralsania.mode.callback.ViewEventListener;
import com.ralsania.mode.util.Logger;

public abstract class BaseFragmentActivity extends BaseFragmentActivity2 implements View.OnClickListener
{
	ViewEventListener fragmentListener;
    
	
	@Override
	public void navigateTo(int layoutId,Class fragmentKey)
	{
		Intent intent = getIntent();
		Bundle bundle = null;
		if (intent != null) 
		{
			bundle =intent.getExtras();
		}

		navigateToWithBundle(layoutId,fragmentKey, bundle);
	}

	
	@Override
	public void navigateToWithBundle(int layoutId,Class fragmentKey, Bundle bundle) 
	{
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		BaseFragment fragment = null;
		try {
			fragment = (BaseFragment) fragmentKey.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (fragment == null) {
			Log.e("xu", "This Fragment is null when fragments get Key " + fragmentKey);
		} else {
			Logger.d("打开了Fragment--》" + fragment.getClass().getSimpleName());
			if (bundle != null) {
				fragment.setArguments(bundle);
			}
			
			transaction.replace(layoutId, fragment);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}
	
	
	public void setFragmentListener(ViewEventListener fragmentListener) 
	{
       this.fragmentListener=fragmentListener;
	}
	
	@Override
	public void setBackHandler(BackHandledFragment backHandledFragment)
	{
		this.backHandledFragment=backHandledFragment;
	}
	
	@Override
	public void finish2()
	{
		if (getSupportFragmentManager().getBackStackEntryCount() > 0)
		{
			getSupportFragmentManager().popBackStack();
		} 
		else
		{
		   release();
		}
	}
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onClick(View v)
	{
		int viewId = v.getId();
		if (fragmentListener != null)
		{
			fragmentListener.onViewClick(viewId,v);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean flag=false;
		if (fragmentListener != null) 
		{
			flag=fragmentListener.onKeyPressed(keyCode,event);
			if (flag) 
			{
				return flag;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
