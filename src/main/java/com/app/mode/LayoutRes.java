/*
 * Holds int constants for layouts, all in 0x7f03xxxx and inlined into callers when they compile.
 * title and map share names with IdRes fields but hold different values, so the class prefix
 * decides which one a caller gets.
 */
package com.app.mode;

public final class LayoutRes {
	public static final int dialog_loading = 0x7f03000f;

	public static final int fragment_activity = 0x7f030015;
	
	public static final int basefragment = 0x7f030004;
	
	public static final int map = 0x7f03002a;
	
	public static final int list_album_gridview_item = 0x7f030027;
	
	public static final int list_album_gridview = 0x7f030026;
	
	public static final int photo_viewpage = 0x7f030030;

	public static final int publish_dialog = 0x7f030031;
	
	public static final int app_msg = 0x7f030003;
	public static final int slidemenu = 0x7f030036;
	public static final int title = 0x7f030037;
	public static final int notify = 0x7f03002d;
	public static final int custom = 0x7f03000b;
	
	
	public static final int xlistview_header=0x7f030042;
	
	public static final int xlistview_footer=0x7f030041;
}
