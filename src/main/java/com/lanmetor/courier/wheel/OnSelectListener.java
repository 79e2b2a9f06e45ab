package com.lanmetor.courier.wheel;

/**
 * Receives the text chosen in a picker popup.
 */
public interface OnSelectListener {
	void onSelect(String text);
}
