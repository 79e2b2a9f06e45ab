package com.ralsania.mode.device;

import com.ralsania.mode.view.ItemView;

public final class PhotoPickerFactory {

	/**
	 * @param pickAction intent action of the gallery picker activity
	 */
	public static PhotoPicker create(ItemView owner, String pickAction) {
		return new PopupPhotoPicker(owner, pickAction);
	}
}
