package com.lanmetor.courier.user.fragment;

import com.lanmetor.courier.wheel.OnSelectListener;

class WaybillTextSetter2 implements OnSelectListener {
	final WaybillBuildFragment waybillFragment;

	WaybillTextSetter2(WaybillBuildFragment fragment){
		waybillFragment = fragment;
	}

	@Override
	public void onSelect(String text) {
		// 收件人

		waybillFragment.receiverParticularAddressView.setText(text);
	}

}
