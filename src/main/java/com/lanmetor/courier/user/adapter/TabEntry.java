/*
 * Pairs a tab title with the fragment that FragmentSwitcher shows for that tab.
 */
package com.lanmetor.courier.user.adapter;

import com.ralsania.mode.fragment.BaseFragment;

/**
 * 表示选项卡对象
 */
public class TabEntry {

	public TabEntry(String title, BaseFragment fragment) {
		this.title = title;
		this.fragment = fragment;
	}

	String title;
	BaseFragment fragment;
}
