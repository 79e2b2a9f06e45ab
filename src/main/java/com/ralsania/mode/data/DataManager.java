package com.ralsania.mode.data;

import android.content.Context;

/**
 * The settings store as request code sees it; device.PreferenceHelper is the one implementation.
 */
public abstract class DataManager {

	public abstract int getInt(Context context, String key, int defValue);

	public abstract String getString(Context context, String key, String defValue);

}
