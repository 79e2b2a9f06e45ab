/*
 * Select listener that writes the picked text into WaybillBuildFragment's
 * receiverParticularAddressView; SenderAreaTextSetter does the same for the sender.
 */
package com.lanmetor.courier.user.fragment;

import com.lanmetor.courier.wheel.OnSelectListener;

class ReceiverAreaTextSetter implements OnSelectListener {
	final WaybillBuildFragment waybillFragment;

	ReceiverAreaTextSetter(WaybillBuildFragment fragment){
		waybillFragment = fragment;
	}

	@Override
	public void onSelect(String text) {
		// 收件人

		waybillFragment.receiverParticularAddressView.setText(text);
	}

}
