/*
 * Declares navigation by request code to a class, optionally with a Bundle, plus popOrRelease.
 */
package com.ralsania.mode.view;

import android.os.Bundle;

public interface Navigator {
	public void navigateTo(int requestCode, Class clazz);
	public void navigateToWithBundle(int requestCode, Class clazz, Bundle bundle);
	public void popOrRelease();
}
