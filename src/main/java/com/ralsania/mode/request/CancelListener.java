/*
 * Forwards a dialog cancel to BaseRequest.cancel, so cancelling the loading dialog also stops the
 * request.
 */
package com.ralsania.mode.request;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
	CancelListener(BaseRequest req) {
		request = req;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		request.cancel();
	}

	final BaseRequest request;
}
