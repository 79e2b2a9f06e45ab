/*
 * Declares int constants for view ids, from 0x7f080000 (text) up to 0x7f080153
 * (xlistview_header_progressbar). Callers get the number inlined at compile time, and declaration
 * order is not value order, so ids can't be computed from a neighbour.
 */
package com.app.mode;

public final class IdRes{
		public static final int text = 0x7f080000;
		public static final int img = 0x7f080054;
		
		public static final int integer = 0x7f080001;
		
		public static final int floats = 0x7f080002;
		
		/**
		 * content (0x7f080005), mdContent (0x7f08000d) and md__content (0x7f08000f) are three
		 * different ids, and likewise mdMenu and md__menu differ (0x7f08000e and 0x7f080011).
		 */
		public static final int content = 0x7f080005;
		
		public static final int left = 0x7f080003;
		
		public static final int right = 0x7f080004;
		
		public static final int none = 0x7f080008;
		
		public static final int both = 0x7f080009;
		
		public static final int primaryMenu = 0x7f080006;
		
		public static final int secondaryMenu = 0x7f080007;
		
		public static final int dismiss = 0x7f08000b;
		
		public static final int reveal = 0x7f08000a;
		
		public static final int mdActiveViewPosition = 0x7f08000c;
		
		public static final int mdContent = 0x7f08000d;
		
		public static final int mdMenu = 0x7f08000e;
		
		public static final int md__drawer = 0x7f080010;
		
		public static final int title_id_center = 0x7f080012;
		
		public static final int title_id_left = 0x7f080013;
		
		public static final int title_id_right = 0x7f080014;
		
		public static final int fragment_center = 0x7f080028;
		
		public static final int md__content = 0x7f08000f;
		
		public static final int md__menu = 0x7f080011;
		
		/**
		 * title here is 0x7f080017, and map below is 0x7f0800b9; LayoutRes and AttrRes reuse some
		 * of these names with other values, so keep the class qualifier when several of these
		 * classes are imported.
		 */
		public static final int title = 0x7f080017;
		
		public static final int notify_notify_layout = 0x7f0800bd;
		
		public static final int notify_image = 0x7f0800be;
		
		public static final int notify_text = 0x7f0800bf;
		
		public static final int notify_message = 0x7f0800c0;
		
		public static final int map = 0x7f0800b9;
		
		public static final int slideMenu = 0x7f0800f2;
		
		public static final int badge = 0x7f080047;
		
		public static final int snippet = 0x7f080048;
		
		public static final int pop_layout = 0x7f080049;
		
		public static final int tipTextView = 0x7f080055;
		
		public static final int dialog_view = 0x7f080053;
		
		public static final int photo_gridview = 0x7f0800a5;
		
		public static final int photo_img_view = 0x7f0800a6;
		
		public static final int photo_select = 0x7f0800a8;
		
		public static final int photo_cover_view = 0x7f0800a7;
		
		public static final int btn_getFrom_gallery = 0x7f0800c4;

		public static final int btn_getFrom_camera = 0x7f0800c5;

		public static final int btn_cancel = 0x7f0800c6;
		
		public static final int photo_view_pager = 0x7f0800c3;
		
		public static final int bottom = 0x7f0800c2;
		
		
		/**
		 * The header ids are not declared in value order: arrow (0x7f080152) comes before text
		 * (0x7f08014f), and time (0x7f080151) after the hint view (0x7f080150).
		 */
		public static final int xlistview_header_content = 0x7f08014e;
		
		public static final int xlistview_header_arrow = 0x7f080152;

		public static final int xlistview_header_text = 0x7f08014f;
		
		public static final int xlistview_header_hint_textview = 0x7f080150;
		
		public static final int xlistview_header_progressbar = 0x7f080153;
		
		public static final int xlistview_header_time = 0x7f080151;
		
		public static final int xlistview_footer_content = 0x7f08014b;
		
		public static final int xlistview_footer_hint_textview = 0x7f08014c;
		
		public static final int xlistview_footer_progressbar = 0x7f08014d;
}
