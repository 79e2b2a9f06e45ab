/*
 * Reads and writes values in a single SharedPreferences file named "preferences", opened in
 * private mode 0 and cached in a static field on first use. Every getter and putter goes through
 * getPrefs. Each put method opens an editor via edit, writes one value and commits. saveLogin
 * stores the phone under "name", the remember flag as a string under "rempwd" and the password
 * under "pwd", and getLogin reads those three back into a map with defaults. saveLoginInfo,
 * saveAccount, getLoginInfo and getAccountInfo only delegate to saveLogin or getLogin.
 */
package com.ralsania.mode.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsania.mode.data.DataManager;

import java.util.HashMap;

/**
 * 保存偏好设置到本地
 */
public final class PreferenceHelper extends DataManager {

	/**
	 * Static and shared by all instances; it stays null until the first getPrefs call and is then
	 * reused, so only the Context passed on that first call is used to open the file.
	 */
	private static SharedPreferences prefs = null;

	public static final synchronized SharedPreferences getPrefs(Context context) {
		if (prefs == null) {
			synchronized (PreferenceHelper.class) {
				prefs = context.getSharedPreferences("preferences", 0);
			}
		}

		return prefs;
	}

	/**
	 * 获取偏好设置
	 * 
	 * @param key
	 *            偏好设置Key
	 * @param defValue
	 *            偏好设置Val
	 * @return 是否存在相关键值 存在返回 否则返回defValue
	 */
	public boolean getBoolean(Context context, String key, boolean defValue) {
		// A null context returns false, not defValue.
		if (context == null)
			return false;
		return getPrefs(context).getBoolean(key, defValue);
	}

	/**
	 * 获取偏好设置
	 * 
	 * @param key
	 *            偏好设置Key
	 * @param defValue
	 *            偏好设置Val
	 * @return 是否存在相关键值 存在返回 否则返回defValue
	 */
	public int getInt(Context context, String key, int defValue) {
		// A null context returns 0, not defValue.
		if (context == null)
			return 0;
		return getPrefs(context).getInt(key, defValue);
	}

	/**
	 * 获取偏好设置
	 * 
	 * @param key
	 *            偏好设置Key
	 * @param defValue
	 *            偏好设置Val
	 * @return 是否存在相关键值 存在返回 否则返回defValue
	 */
	public String getString(Context context, String key, String defValue) {
		return getPrefs(context).getString(key, defValue);
	}

	/**
	 * 保存 隐私偏好设置
	 * 
	 * @param context
	 */
	public void saveLogin(Context context, String phone, String pwd,
			boolean remember) {
		if (context == null)
			return;
		SharedPreferences.Editor editor = edit(context);

		editor.putString("name", phone);
		// Concatenating with "" stores the flag as "true" or "false", the same form getLogin uses
		// for its "false" default.
		editor.putString("rempwd", remember + "");
		// When remember is false an empty password is written, replacing any password saved
		// earlier.
		editor.putString("pwd", remember ? pwd : "");
		// commit writes synchronously, so the values are on disk when this method returns.
		editor.commit();
	}

	/**
	 * 获取 隐私偏好设置
	 * 
	 * @param context
	 */
	public HashMap getLogin(Context context) {
		// Returned empty rather than null when context is null, so callers can read keys without a
		// null check.
		HashMap map = new HashMap();
		if (context == null)
			return map;
		SharedPreferences preferences = getPrefs(context);
		map.put("name", preferences.getString("name", ""));
		map.put("pwd", preferences.getString("pwd", ""));
		// The flag comes back as a string, "false" if saveLogin has never run.
		map.put("rempwd", preferences.getString("rempwd", "false"));
		return map;
	}

	/**
	 * 写入偏好设置集体
	 * 
	 * @return 写入器
	 */
	public SharedPreferences.Editor edit(Context context) {
		return getPrefs(context).edit();
	}

	/**
	 * 保存某个偏好设置
	 * 
	 * @param key
	 *            偏好设置Key
	 * @param val
	 *            偏好设置Val
	 */
	public void putInt(Context context, String key, int val) {
		if (context == null)
			return;
		SharedPreferences.Editor editor = edit(context);
		editor.putInt(key, val);
		editor.commit();
	}

	/**
	 * 保存某个偏好设置
	 * 
	 * @param key
	 *            偏好设置Key
	 * @param val
	 *            偏好设置Val
	 */
	public void putString(Context context, String key, String val) {
		if (context == null)
			return;
		SharedPreferences.Editor editor = edit(context);
		editor.putString(key, val);
		editor.commit();
	}

	/**
	 * 保存某个偏好设置
	 * 
	 * @param key
	 *            偏好设置Key
	 * @param val
	 *            偏好设置Val
	 */
	public void putBoolean(Context context, String key, boolean val) {
		if (context == null)
			return;
		SharedPreferences.Editor editor = edit(context);
		editor.putBoolean(key, val);
		editor.commit();
	}

	public void saveLoginInfo(Context context, String phone, String pwd, boolean remember) {
		saveLogin(context, phone, pwd, remember);
	}

	public void saveAccount(Context context, String phone, String pwd, boolean remember) {
		saveLogin(context, phone, pwd, remember);
	}

	public HashMap getLoginInfo(Context context) {
		return getLogin(context);
	}

	public HashMap getAccountInfo(Context context) {
		return getLogin(context);
	}

}
