/*
 * Supplies pager pages, creating one new image view per photo that loads the photo's path and is
 * added at full width and wrapped height. The page key returned by instantiateItem is the view
 * itself. That is why isViewFromObject compares by identity and destroyItem removes the key
 * directly.
 */
package com.ralsania.mode.picture.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView.ScaleType;

import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.picture.views.PicImageView;
import com.ralsania.mode.util.ImageUtils;

import java.util.ArrayList;

/**
 * 大图 自定义适配器.
 * 
 */
public class PhotoPagerAdapter extends PagerAdapter  {
	private Context context;
	private ArrayList photos; 
	private final LayoutParams layoutParams;
	public PhotoPagerAdapter(Context context, ArrayList photos) {
		this.context = context;
		this.photos = photos; 
		layoutParams = new LayoutParams( LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
	} 

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) { 
		container.removeView((View) object);
	} 

	@Override
	public int getCount() {
		return photos != null ? photos.size() : 0;
	}

	@Override
	public int getItemPosition(Object object) {
		// Keeps the default, which reports every page as unchanged in position.
		return super.getItemPosition(object);
	}
 

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Views are created per page and never reused; the pager removes them through destroyItem.
		PicImageView iv = new PicImageView(context);
		iv.setScaleType(ScaleType.FIT_CENTER);
		ImageUtils.displayImage(iv, ((Photo) photos.get(position)).path);
	    container.addView(iv,layoutParams );
		return iv; 
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	
	
}
