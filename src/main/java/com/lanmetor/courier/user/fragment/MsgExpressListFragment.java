/*
 * Express message list: the constructor sets the base flag isExpMsg to true.
 */
package com.lanmetor.courier.user.fragment;

import com.lanmetor.courier.user.base.BaseMsgListFragment;

public class MsgExpressListFragment extends BaseMsgListFragment {

	public MsgExpressListFragment() {
		isExpMsg = true;
	}
}
