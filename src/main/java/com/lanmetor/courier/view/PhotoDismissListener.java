/*
 * Click handler that only dismisses the given PhotoPreviewDialog; the dialog attaches it to its
 * back view.
 */
package com.lanmetor.courier.view;

import android.view.View;
import android.view.View.OnClickListener;

class PhotoDismissListener implements OnClickListener {
	final PhotoPreviewDialog dialog;
	
	PhotoDismissListener(PhotoPreviewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
