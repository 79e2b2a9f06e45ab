/*
 * Does nothing when the photo-compression loading dialog is cancelled; it only keeps the handler
 * it is given.
 */
package com.ralsania.mode.picture;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
	final PhotoHandler handler;
	DialogCancelListener(PhotoHandler handler){
		this.handler = handler;
	} 

	@Override
	public void onCancel(DialogInterface dialog) {
		// 取消时不做处理.
	}
}
