/*
 * Declares int constants for drawable entries, all between 0x7f02000b (app_add) and 0x7f0200e1
 * (shape_bg). Values are inlined into callers at compile time, and declaration order doesn't
 * follow value order, so constants should be named directly, never reached by arithmetic on a
 * neighbour.
 */
package com.app.mode;

public final class DrawableRes{
	public static final int popup_btn_normal = 0x7f02009f;
	public static final int popup_btn_press = 0x7f0200a0;
	public static final int popup_btn_selector = 0x7f0200a1;
	/**
	 * Each popup selector here sits one above its press entry: top runs 0x7f0200a2, a3, a4 and btm
	 * runs 0x7f02009c, 9d, 9e, though top_selector is declared before its normal and press
	 * entries.
	 */
	public static final int popup_top_selector = 0x7f0200a4;
	public static final int popup_top_btn_normal = 0x7f0200a2;
	public static final int popup_top_btn_press = 0x7f0200a3;
	public static final int popup_btm_selector = 0x7f02009e;
	public static final int popup_btm_btn_normal = 0x7f02009c;
	public static final int popup_btm_btn_press = 0x7f02009d;
	public static final int switch_btn_bg_green = 0x7f0200bb;
	public static final int switch_btn_bg_white = 0x7f0200bc;
	public static final int switch_btn_normal = 0x7f0200bd;
	public static final int switch_btn_pressed = 0x7f0200be;
	public static final int bg_device_list = 0x7f020028;
	public static final int progress_bar = 0x7f0200a5;
	public static final int title_over_shap_nor = 0x7f0200c9;
	public static final int title_over_shap_sel = 0x7f0200ca;
	public static final int trans = 0x7f0200cb;
	public static final int image_unselected_icon = 0x7f020070;
	public static final int image_selected_icon = 0x7f02006f;
	public static final int image_default_progress = 0x7f02006e;
	public static final int wheel_val = 0x7f0200dc;
	public static final int wheel_bg = 0x7f0200da;
	public static final int icon_arrow_down = 0x7f02006c;
	public static final int icon_progress = 0x7f02006d;
	/**
	 * Similar names don't mean nearby values: photo_selector is 0x7f02009b and
	 * photo_select_selector 0x7f02009a, but photo_selector_nor and photo_selector_sel sit at
	 * 0x7f0200df and 0x7f0200e0.
	 */
	public static final int photo_selector = 0x7f02009b;
	public static final int photo_select_selector = 0x7f02009a;
	public static final int photo_selector_nor = 0x7f0200df;
	public static final int photo_selector_sel = 0x7f0200e0;
	public static final int app_add = 0x7f02000b;
	public static final int app_back = 0x7f02000c;
	public static final int app_btn_finish = 0x7f02000d;
	public static final int app_btn_unfinish = 0x7f02000e;
	public static final int notify_icon = 0x7f020094;
	public static final int notify_small_icon = 0x7f020095;
	/**
	 * progressbar (0x7f0200a6) and progress_bar (0x7f0200a5) are two distinct constants whose
	 * names differ only by the underscore.
	 */
	public static final int progressbar = 0x7f0200a6;
	public static final int default_pic = 0x7f020055;
	public static final int custom_info_bubble = 0x7f020054;
	public static final int shape_bg = 0x7f0200e1;
	public static final int audio = 0x7f02001f;
	public static final int selector_tab = 0x7f0200b5;
	public static final int blue_bonded = 0x7f02003b;
	public static final int blue_nobond = 0x7f02003c;
	public static final int xlistview_arrow = 0x7f0200de;
	
	public static final int button_shap = 0x7f02004b;
	public static final int dialog_shap = 0x7f020056;
}
