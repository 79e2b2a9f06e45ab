/*
 * Select listener that writes the picked text into WaybillBuildFragment's
 * senderParticularAddressView, the sender counterpart of ReceiverAreaTextSetter.
 */
package com.lanmetor.courier.user.fragment;

import com.lanmetor.courier.wheel.OnSelectListener;

class SenderAreaTextSetter implements OnSelectListener{

	final WaybillBuildFragment waybillFragment;

	SenderAreaTextSetter(WaybillBuildFragment fragment){
		waybillFragment = fragment;
	}

	/**
	 * 寄件人
	 */
	@Override
	public void onSelect(String text) {
		waybillFragment.senderParticularAddressView.setText(text);
	}
}
