package com.lanmetor.courier.view;

/**
 * Called with the switch and its new state.
 */
public interface OnSlideStateListener {
	public void onStateChanged(SlideSwitch slideSwitch, int state);
}
