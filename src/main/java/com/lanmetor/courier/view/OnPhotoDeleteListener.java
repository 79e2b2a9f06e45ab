/*
 * Callback told the index of the photo picked for deletion in the preview.
 */
package com.lanmetor.courier.view;

public interface OnPhotoDeleteListener {
	public void onDelete(int position);
}
