/*
 * Hosts address fragments in the waybill_center container. Each fragment class is created once
 * through its public no-argument constructor, then reused on later navigation. The left title
 * button goes back through popOrRelease.
 */
package com.lanmetor.courier.user.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.bean.ExpressType;
import com.lanmetor.courier.user.R;

import java.util.HashMap;

public abstract class BaseAddressFragmentActivity extends PackFragmentActivity {

	/**
	 * Keyed by simple class name: one fragment instance per class for this activity.
	 */
	private final HashMap fragmentCache = new HashMap(2);
	
	public ExpressType expressType = ExpressType.sender;

	/**
	 * A reflection failure is printed and no transaction is committed. Arguments are replaced only
	 * when data is non-null, so otherwise a reused fragment keeps its earlier arguments.
	 */
	@Override
	public void navigateToWithBundle(int id, Class page, Bundle data) {

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		try {
			String name = page.getSimpleName();
			if (!fragmentCache.containsKey(name)) {
				
				fragmentCache.put(name, page.getConstructor().newInstance());
			}
			
			Logger.debug("打开了Fragment--》"+name);
			
			Fragment fm = (Fragment) fragmentCache.get(name);
			if(data!=null){
				fm.setArguments(data);
			}
			ft.replace(R.id.waybill_center, fm);
			ft.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_id_left:
			
			popOrRelease();
			break;
		}
	}
}
