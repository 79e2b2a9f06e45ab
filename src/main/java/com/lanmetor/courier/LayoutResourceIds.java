/*
 * Holds named int constants, each a compile-time constant that is inlined into the code reading
 * it. Two names here, title and map, also appear in ViewResourceIds with different values.
 */
package com.lanmetor.courier;

public final class LayoutResourceIds
{
	public static final int basefragment =2130903044;
	public static final int response=2130903091;
	public static final int item_company = 2130903070;
	public static final int dialog_pic_show = 2130903056;
	public static final int city_holo_layout = 2130903049;
	public static final int dialog_address_select = 2130903052;
	public static final int dialog_company = 2130903053;
	public static final int dialog_response = 2130903057;
	public static final int fragment_activity = 2130903061;
	public static final int slidemenu = 2130903094;
	/**
	 * ViewResourceIds.title is 2131230743 against 2130903095 here, so an unqualified title under
	 * static imports of both classes does not compile.
	 */
	public static final int title = 2130903095;
	public static final int app_msg = 2130903043;
	public static final int count = 2130903050;
	/**
	 * ViewResourceIds.map holds 2131230905; the class prefix picks 2130903082.
	 */
	public static final int map=2130903082;
	public static final int custom =2130903051;
	public static final int dialog_loading =2130903055;
	public static final int dialog_sendtime_select =2130903058;
	public static final int list_album_gridview_item =2130903079;
	public static final int waybill =2130903098;
	public static final int list_album_gridview =2130903078;
	public static final int photo_viewpage =2130903088;
	public static final int layout_notify=2130903077;
	public static final int publish_dialog  =2130903089;
	public static final int notify =2130903085;
	public static final int capture =2130903045;
	public static final int xlistview_header =2130903106;
	public static final int xlistview_footer =2130903105;
	

}
