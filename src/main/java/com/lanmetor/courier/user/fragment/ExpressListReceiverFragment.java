/*
 * Receiver express list: the constructor sets the base class's isSend to false.
 */
package com.lanmetor.courier.user.fragment;

import com.lanmetor.courier.user.base.BaseExpressListFragment;

public class ExpressListReceiverFragment extends BaseExpressListFragment {

	public ExpressListReceiverFragment() {
		isSend = false;
	}
}
