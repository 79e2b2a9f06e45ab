/*
 * Declares the UI services requests use: string lookup, context, an active check, a cancelable
 * loading dialog, toasts and dialog dismissal. BaseRequest and RequestCallback call isActive to
 * skip work for views that are gone.
 */
package com.ralsania.mode.view;

import android.content.Context;
import android.content.DialogInterface;

public interface UiContext {

	public String getString(int resId);
	
	public Context getContext();
	
	public boolean isActive();

	public void showLoading(String msg, boolean cancelable, DialogInterface.OnCancelListener listener);
	
	public void hideLoading();

	public void showToast(String msg);

	public void showToastRes(int resId, int duration);
	
	public void dismissDialog();

}
