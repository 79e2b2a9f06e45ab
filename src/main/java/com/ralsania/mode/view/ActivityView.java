/*
 * Adds starting activities, cancelling other views and releasing to UiContext; BaseRequest reports
 * through this type.
 */
package com.ralsania.mode.view;

import android.content.Intent;

public interface ActivityView extends UiContext {
	
	public void startActivity(Intent intent);
	
	public void cancelOthers(ActivityView current);

	public void release();
	

}
