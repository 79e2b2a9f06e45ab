/*
 * Forwards a grid checkbox change to the adapter's listener, using the position stored in the
 * box's tag.
 */
package com.ralsania.mode.picture.adapter;

import android.widget.CompoundButton;

final class ItemCheckChangeListener  implements CompoundButton.OnCheckedChangeListener {
	private GridItemView itemView;
	final PhotoGridAdapter adapter; 
	public ItemCheckChangeListener(PhotoGridAdapter adapter,GridItemView iv){
		this.adapter = adapter;
		itemView = iv;
	}

	@Override
	public void onCheckedChanged(CompoundButton checkBox, boolean isCheck) {  
		int pos = Integer.parseInt(checkBox.getTag().toString());
		boolean result = true;
		if (null != adapter.callback) {
			result = adapter.callback.onPhotoChecked(pos, isCheck);
		}
		if(result){
			itemView.setChecked(isCheck);
		}else{
			// Reverting fires this listener again with the photo's stored state, which the host
			// accepts without changing the count.
			checkBox.setChecked(!isCheck);//回退复选框状态
		}
	}
}
