/*
 * One grid cell that inflates its item layout into itself and wires three listeners, each bound to
 * this cell and the shared adapter: one for checkbox changes, one for image size measurement and
 * one for taps on the cover overlay.
 */
package com.ralsania.mode.picture.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.mode.IdRes;
import com.app.mode.LayoutRes;
import com.ralsania.mode.picture.views.PicImageView;

final class GridItemView  extends RelativeLayout {
	boolean checked;
	public ImageView coverView;
	public CheckBox checkBox;
	public PicImageView image;
	final PhotoGridAdapter adapter;
	public GridItemView(PhotoGridAdapter adapter,Context context) {
		this(adapter,context, null, 0);
	}

	public GridItemView(PhotoGridAdapter adapter,Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.adapter = adapter;
		LayoutInflater.from(context).inflate(LayoutRes.list_album_gridview_item, this); 
		image = (PicImageView) this.findViewById(IdRes.photo_img_view);
		checkBox = (CheckBox) this.findViewById(IdRes.photo_select);
		coverView = (ImageView) this.findViewById(IdRes.photo_cover_view);
		checkBox.setOnCheckedChangeListener(new ItemCheckChangeListener(adapter,this));
		image.setOnMeasureListener(new ImageMeasureListener(this,adapter));
		coverView.setOnClickListener(new ItemClickListener(this, adapter));
	} 
 
	/**
	 * Records the state and marks the cover and checkbox as selected for drawing; the adapter sets
	 * the checkbox's checked state separately.
	 */
	public void  setChecked(boolean isChecked){
		this.checked = isChecked;
		coverView.setSelected(isChecked);
		checkBox.setSelected(isChecked);
	}
	 
	 
}
