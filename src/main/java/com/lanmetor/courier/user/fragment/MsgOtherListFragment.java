/*
 * List of other messages: the constructor sets the base flag isExpMsg to false.
 */
package com.lanmetor.courier.user.fragment;

import com.lanmetor.courier.user.base.BaseMsgListFragment;

public class MsgOtherListFragment extends BaseMsgListFragment {

	public MsgOtherListFragment() {
		isExpMsg = false;
	}
}
