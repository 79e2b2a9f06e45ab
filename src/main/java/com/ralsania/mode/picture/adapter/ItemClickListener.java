/*
 * Opens the pager at a cell's position when its cover overlay is tapped, reading the position from
 * the overlay's tag; it does nothing without a listener.
 */
package com.ralsania.mode.picture.adapter;

import android.view.View;

 class ItemClickListener  implements View.OnClickListener {
	final GridItemView itemView;
	final PhotoGridAdapter adapter;
	ItemClickListener(GridItemView itemView,PhotoGridAdapter adapter){
		this.itemView = itemView;
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		if(itemView.adapter.callback  != null ){
			int pos = Integer.parseInt(v.getTag().toString());
			itemView.adapter.callback.onPhotoClicked(pos);
		}
	}
}
