package com.lanmetor.courier.user.adapter;

/**
 * 联系人管理的项目点击接口
 */
public interface AddressActionListener {

	/**
	 * 某个联系人被点击了
	 */
	void onItemAction(boolean isDelete, int position);
}
