/*
 * Switches a container between the fragments held in a list of TabEntry objects, keeping each
 * fragment added once it has been shown and toggling its visibility. The constructor adds the
 * first tab's fragment, so the list must not be empty, and currentIndex starts at 0. switchTo
 * pauses the current fragment and resumes or adds the target. updateTabs then shows the target and
 * hides every other fragment, each in its own transaction, before the switchTo transaction is
 * committed last.
 */
package com.lanmetor.courier.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.ralsania.mode.fragment.BaseFragment;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.user.R;

import java.util.ArrayList;

/**
 * Fragment切换工具类
 */
public class FragmentSwitcher {

	// 宿主的Activity
	private final FragmentActivity activity;
	// 需要进行操作的对象
	protected final ArrayList tabs;

	// 当前被选择的索引
	protected int currentIndex;

	protected final int containerId;

	public FragmentSwitcher(FragmentActivity activity, ArrayList tabs,
			int containerId) {
		this.tabs = tabs;
		this.activity = activity;
		this.containerId = containerId;

		FragmentTransaction ft = activity.getSupportFragmentManager()
				.beginTransaction();
		ft.add(containerId, ((TabEntry) tabs.get(0)).fragment);
		ft.commit();
	}

	/**
	 * 更新选择
	 */
	private void updateTabs(int tabIdx) {

		for (int i = 0; i < tabs.size(); i++) {
			BaseFragment frag = ((TabEntry) tabs.get(i)).fragment;
			FragmentTransaction ft = beginAnimatedTransaction(tabIdx);

			if (tabIdx == i)
				// 显示Fragment
				ft.show(frag);
			else
				// 隐藏Fragment
				ft.hide(frag);

			ft.commit();
		}

		currentIndex = tabIdx;
	}

	private FragmentTransaction beginAnimatedTransaction(int tabIdx) {

		FragmentTransaction trans = activity.getSupportFragmentManager()
				.beginTransaction();

		// currentIndex is read before updateTabs changes it. For example, moving from 1 to 3
		// slides left, while moving from 3 to 1, or staying on 1, slides right.
		if (tabIdx > currentIndex)
			trans.setCustomAnimations(R.anim.slide_left_in,R.anim.slide_left_out);
		else
			trans.setCustomAnimations(R.anim.slide_right_in,R.anim.slide_right_out);

		return trans;
	}

	public Fragment getCurrentFragment() {

		return ((TabEntry) tabs.get(currentIndex)).fragment;
	}

	public void switchTo(int tabIdx) {
		BaseFragment fragment = ((TabEntry) tabs.get(tabIdx)).fragment;
		Logger.log("单个" + fragment.getClass().getSimpleName()+"\n"+fragment.isAdded());
		FragmentTransaction ft = beginAnimatedTransaction(tabIdx);
		getCurrentFragment().onPause();
		
		//如果fragment已经加入到了视图中，只需要激活onReusme的生命周期
		if(fragment.isAdded())
			fragment.onResume();
		else
			ft.add(containerId, fragment);
		
		this.updateTabs(tabIdx);
		ft.commit();
	}

}
