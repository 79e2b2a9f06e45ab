/*
 * Sender express list: the constructor sets the base class's isSend to true.
 */
package com.lanmetor.courier.user.fragment;

import com.lanmetor.courier.user.base.BaseExpressListFragment;

public class ExpressListSenderFragment extends BaseExpressListFragment {

	public ExpressListSenderFragment() {
		isSend = true;
	}
}
