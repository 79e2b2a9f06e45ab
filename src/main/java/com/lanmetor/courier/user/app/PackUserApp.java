/*
 * Sets up the application: on startup it stores "android.adt." plus the version name under
 * "app_version", then starts a background load of the city asset. Its static fields are shared
 * across screens: orders not yet submitted, the index of the selected one, and a current courier.
 */
package com.lanmetor.courier.user.app;

import android.content.pm.PackageManager;

import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.SystemUtils;
import com.lanmetor.courier.bean.CourierInfo;

import java.util.ArrayList;

public class PackUserApp extends BaseApplication {
	
	public static ArrayList noSubmitList = new ArrayList();
	public static int selectedIndex = -1;
	public static CourierInfo currentExpress;
	private final String cityFileName = "city.txt";

	@Override
	public void onCreate() {
		super.onCreate();
		
		// 写入app版本号
		try {
			getDataManager().putString(this, "app_version", "android.adt."+SystemUtils.getVersionName(this));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// 加载城市地址簿
		new CityDataLoader(this).start();
	}
}
