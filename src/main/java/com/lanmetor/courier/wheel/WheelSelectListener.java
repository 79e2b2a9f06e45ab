package com.lanmetor.courier.wheel;

import com.ralsania.mode.view.wheel.WheelView;

/**
 * Receives the wheel to refill and the selected index of the wheel it depends on.
 */
public interface WheelSelectListener {
	/**
	 * 选择
	 * 
	 * @param wheelToUpdate
	 *            需要更新的滚轮
	 * @param index
	 *            选择索引
	 */
	void onWheelSelected(WheelView wheelToUpdate, int index);
}
