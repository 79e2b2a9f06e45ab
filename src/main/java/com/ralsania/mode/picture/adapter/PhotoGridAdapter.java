/*
 * Binds the shared photo list to grid cells, reusing the cells the grid hands back. Each bind
 * stores the position in the checkbox and cover tags for the cell's listeners. It then sets the
 * checked state and starts loading the image by path.
 */
package com.ralsania.mode.picture.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.app.mode.DrawableRes;
import com.ralsania.mode.picture.listener.PhotoGridListener;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.util.ImageUtils;

import java.util.ArrayList;

/**
 * 图片选择 表格适配器.
 * 
 */
public class PhotoGridAdapter extends BaseAdapter {
	PhotoGridListener callback;
	private Context context;
	private ArrayList photos;
	GridView gridView;

	public PhotoGridAdapter(Context context, 
			GridView gridView,
			ArrayList photos,
			PhotoGridListener callback) {  
		this.context = context;
		this.photos = photos;  
		this.callback = callback;
		this.gridView = gridView;
	}

	public Photo getPhoto(int position) {
		return (Photo) photos.get(position);
	}

	@Override
	public int getCount() {
		return photos == null ? 0 : photos.size();
	}

	@Override
	public Object getItem(int position) {
		return getPhoto(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Last size reported by any cell's image, written by ImageMeasureListener.
	 */
	Point measuredSize = new Point(0,0);
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridItemView holder;
		if (convertView == null) {
			holder = new GridItemView(this,context);
			holder.setLayoutParams(new AbsListView.LayoutParams(
							AbsListView.LayoutParams.MATCH_PARENT,
							AbsListView.LayoutParams.MATCH_PARENT));
			convertView = holder;
		} else {
			holder = (GridItemView) convertView;
			// A reused cell still shows its previous picture, so the placeholder is set before the
			// new load.
			holder.image.setImageResource(DrawableRes.default_pic);  
		}

		Photo photo = getPhoto(position); 
		
		// Tags are set before setChecked because on a reused cell setChecked can fire the check
		// listener, which reads the tag; the photo's own state then causes no count change.
		holder.checkBox.setTag(position);
		holder.coverView.setTag(position);
		holder.image.setTag(photo.path);
		holder.setChecked(photo.checked);
		holder.checkBox.setChecked(photo.checked);
		ImageUtils.displayImage(holder.image,((Photo) photos.get(position)).path);
		return convertView;
	}
}
