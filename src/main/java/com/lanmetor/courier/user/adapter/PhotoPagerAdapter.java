/*
 * Pages through images in a ViewPager, creating one ImageView per page. The Universal Image Loader
 * loads each picture from the value returned by getPassword on the Account at that position. Every
 * page is a square sized from the well_focuse_size dimension. Pages are removed from the container
 * when destroyed and matched by identity to the view returned from instantiateItem.
 */
package com.lanmetor.courier.user.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralsania.mode.bean.Account;
import com.lanmetor.courier.user.R;

import java.util.ArrayList;

/**
 * 图片滚动显示适配器
 * 
 */
public class PhotoPagerAdapter extends PagerAdapter {

	private final ArrayList images;

	private final int count;

	/**
	 * 图片加载类
	 */
	private BitmapUtils bitmapUtils;

	/**
	 * 布局属性
	 */
	private final ViewGroup.LayoutParams layoutParams;
	
	/**
	 * 图片加载器
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();

	public PhotoPagerAdapter(Context context, ArrayList img,
			BitmapUtils bitmapUtils) {

		this.context = context;
		this.images = img;
		// The count is fixed here, so later changes to the list do not show in getCount.
		this.count = img.size();
		this.bitmapUtils = bitmapUtils;

		int size = (int) context.getResources().getDimension(
				R.dimen.well_focuse_size);

		// 获取布局属性
		layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// The MATCH_PARENT values are overwritten with the dimension in pixels, giving a square
		// page.
		layoutParams.width = size;
		layoutParams.height = size;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {

		if (images != null)
			return count;

		return 0;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		
		Account account = (Account) this.images.get(position);
		imageLoader.displayImage(account.getPassword(), image);
		container.addView(image, layoutParams);
		
		return image;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	private Context context;
}
