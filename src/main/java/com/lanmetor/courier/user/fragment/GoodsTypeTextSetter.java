/*
 * Wheel selection callback that writes the chosen goods type into the fragment's goodsTypeView,
 * prefixed by the goods_Type label and a space.
 */
package com.lanmetor.courier.user.fragment;

import com.lanmetor.courier.user.R;
import com.lanmetor.courier.wheel.OnSelectListener;

class GoodsTypeTextSetter implements OnSelectListener{
	final WaybillBuildFragment waybillFragment;

	GoodsTypeTextSetter(WaybillBuildFragment fragment){
		waybillFragment = fragment;
	}

	@Override
	public void onSelect(String text) {
		waybillFragment.goodsTypeView.setText(waybillFragment.getString(R.string.goods_Type)+" "+text);
	}
}
