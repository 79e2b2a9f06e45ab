/*
 * Mirrors R.style ids as public int constants, each named after its R.style entry. They cover an
 * animation, themes, widget styles, a loading dialog, title text and popup button styles.
 */
package com.app.mode;

public final class UiResourceIds {

	/**
	 * 动画编号
	 */
	public static final int AnimBottom = R.style.AnimBottom;// 弹窗前景

	/**
	 * 基础布局style编号
	 */
	public static final int AppBaseTheme = R.style.AppBaseTheme;
	/**
	 * 布局style编号
	 */
	public static final int AppTheme = R.style.AppTheme;
	/**
	 * 布局style编号
	 */
	public static final int Widget = R.style.Widget;
	
	/** menuDrawer*/
	
	public static final int Widget_MenuDrawer=R.style.Widget_MenuDrawer;
	
	public static final int loadingDialog=R.style.loadingDialog;
	/**
	 * 标题文字样式
	 */
	public static final int title_text = R.style.title_text;

	/**以下是popupWindow使用的*/
	/**800x480*/
	public static final  int popup_btn_800x480 = R.style.popup_btn_800x480;
	/**
	 * There is one popup button style per listed screen size, from 800x480 up to 1920x1080, plus
	 * the unsized popup_btn. Nothing here chooses among them.
	 */
	public static final  int popup_btn_960x540 = R.style.popup_btn_960x540;
	public static final  int popup_btn_854x480 = R.style.popup_btn_854x480;
	public static final  int popup_btn_1280x720 = R.style.popup_btn_1280x720;
	public static final  int popup_btn_1280x800 = R.style.popup_btn_1280x800;
	/**1920x1080*/
	public static final  int popup_btn_1920x1080 = R.style.popup_btn_1920x1080;
	public static final  int popup_btn = R.style.popup_btn;



}
