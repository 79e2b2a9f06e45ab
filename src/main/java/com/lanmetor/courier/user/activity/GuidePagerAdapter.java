/*
 * Pages the guide activity's prebuilt pageViews in a ViewPager. Position i maps straight to the
 * view at index i, which is added on instantiation and removed on destruction. That view object is
 * also the page key, so isViewFromObject is an identity test. The finish listener is attached only
 * when the last index is instantiated.
 */
package com.lanmetor.courier.user.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.lanmetor.courier.user.R;

class GuidePagerAdapter extends PagerAdapter {

	final GuidePageActivity activity;

	GuidePagerAdapter(final GuidePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position,
			final Object object) {
		container.removeView(activity.pageViews.get(position));
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public Object instantiateItem(final View container, final int position) {

		((ViewPager) container).addView(activity.pageViews.get(position));

		// only the last page carries the finish button
		if (position == activity.pageViews.size() - 1) {
			// findViewById here searches the whole ViewPager, not just the page just added. It
			// returns the first iv_finish among the pages attached at that moment.
			container.findViewById(R.id.iv_finish).setOnClickListener(
					new GuideFinishClickListener(this));
		}
		return activity.pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(final View view, final Object object) {
		return view == object;
	}
}
