/*
 * Stores each cell image's measured width and height in the adapter's shared point, so the point
 * holds the size from the most recent measurement.
 */
package com.ralsania.mode.picture.adapter;

import com.ralsania.mode.picture.views.OnMeasureListener;

class ImageMeasureListener implements OnMeasureListener {
	final GridItemView itemView;
	final PhotoGridAdapter adapter;

	ImageMeasureListener(GridItemView itemView,PhotoGridAdapter adapter) {
		this.itemView = itemView;
		this.adapter = adapter;
	}

	@Override
	public void onSizeMeasured(int width, int height) {
		itemView.adapter.measuredSize.set(width, height);
	}
}
