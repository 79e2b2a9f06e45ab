/*
 * Names int constants that other code reads instead of literal numbers; every field is a public
 * static final int with a literal, so it is inlined into callers at compile time. Several names
 * recur in other classes of this package with different values, such as title and map in
 * LayoutResourceIds, so code that statically imports more than one of these classes must qualify
 * those names or the compiler reports an ambiguous reference.
 */
package com.lanmetor.courier;

public final class ViewResourceIds
{
	
	/**
	 * From text through title_id_right the values run without gaps, 2131230720 to 2131230740, in
	 * declaration order; title then jumps to 2131230743.
	 */
	public static final int text =2131230720;
	public static final int integer =2131230721;
	public static final int floats =2131230722;
	public static final int left =2131230723;
	public static final int right =2131230724;
	public static final int content =2131230725;
	public static final int primaryMenu =2131230726;
	public static final int secondaryMenu =2131230727;
	public static final int none =2131230728;
	public static final int both =2131230729;
	public static final int reveal =2131230730;
	public static final int dismiss =2131230731;
	public static final int mdActiveViewPosition =2131230732;
	public static final int mdContent =2131230733;
	public static final int mdMenu =2131230734;
	/**
	 * md__content (2131230735) and mdContent (2131230733) are distinct identifiers differing only
	 * by underscores, as are md__menu and mdMenu; a slip between them still compiles.
	 */
	public static final int md__content =2131230735;
	public static final int md__drawer =2131230736;
	public static final int md__menu =2131230737;
	public static final int title_id_center =2131230738;
	public static final int title_id_left =2131230739;
	public static final int title_id_right =2131230740;
	/**
	 * Declared before waybill_title_showIext (2131230741) and waybill_title_showImg (2131230742),
	 * though its own value is larger than both.
	 */
	public static final int title =2131230743;
	public static final int waybill_title_showIext =2131230741;
	public static final int waybill_title_showImg =2131230742;
	public static final int waybill_center =2131230747;
	public static final int fragment_center =2131230760;
	/**
	 * The capture_ entries fill 2131230761 to 2131230769 (preview 761, container 762, mask_top
	 * 763, crop_view 764, scan_line 765, mask_bottom 766, mask_left 767, mask_right 768, toast
	 * 769), declared in a different order.
	 */
	public static final int capture_mask_top =2131230763;
	public static final int capture_mask_left =2131230767;
	public static final int capture_mask_right =2131230768;
	public static final int capture_mask_bottom =2131230766;
	public static final int capture_toast =2131230769;
	public static final int address_sel_sure =2131230794;
	public static final int address_province =2131230795;
	public static final int city_name =2131230786;
	/**
	 * count_textView01 2131230787, count_weight_reduce 2131230788, count_weight_text 2131230789
	 * (declared further down) and count_weight_add 2131230790 are consecutive.
	 */
	public static final int count_textView01 =2131230787;
	public static final int count_weight_reduce =2131230788;
	public static final int count_weight_add =2131230790;
	public static final int capture_preview =2131230761;
	public static final int capture_container =2131230762;
	public static final int capture_scan_line =2131230765;
	public static final int capture_crop_view =2131230764;
	public static final int company_checkbtn =2131230861;
	public static final int company_text =2131230862;
	public static final int badge =2131230791;
	public static final int photo_view_pager =2131230915;
	public static final int photo_select =2131230888;
	public static final int photo_cover_view =2131230887;
	public static final int dialog_view =2131230803;
	public static final int img =2131230804;
	public static final int dialog_pic_next =2131230810;
	public static final int response_sel_sure =2131230811;
	/**
	 * ArrayResourceIds also declares response_type, as 2131099653. Qualify by class to pick the
	 * intended value.
	 */
	public static final int response_type =2131230812;
	public static final int dialog_sendDay =2131230813;
	public static final int dialog_sendHour =2131230814;
	public static final int bottom =2131230914;
	public static final int btn_getFrom_camera =2131230917;
	public static final int btn_cancel =2131230918;
	public static final int resp_response =2131230934;
	/**
	 * The xlistview_ entries occupy 2131231051 to 2131231059, footer ones 1051 to 1053 and header
	 * ones 1054 to 1059; this is the highest.
	 */
	public static final int xlistview_header_progressbar =2131231059;
	/**
	 * Differs in case from LayoutResourceIds.slidemenu (2130903094), so the two are separate names
	 * with separate values.
	 */
	public static final int slideMenu =2131230962;
	/**
	 * ArrayResourceIds.express_company holds a different value, 2131099649, so the class prefix
	 * decides which one is used.
	 */
	public static final int express_company =2131230799;
	public static final int notify_image =2131230910;
	public static final int notify_text =2131230911;
	public static final int snippet = 2131230792;
	public static final int count_weight_text=2131230789;
	public static final int dialog_pic_showImg = 2131230807;
	public static final int tipTextView = 2131230805;
	public static final int resp_inputResp = 2131230933;
	public static final int resp_commit	= 2131230935;
	public static final int notify_notify_layout = 2131230909;
	public static final int resp_respType=2131230928;
	public static final int dialog_pic_last=2131230806;
	public static final int address_city=2131230796;
	public static final int btn_getFrom_gallery=2131230916;
	public static final int express_company_selSure=2131230798;
	public static final int xlistview_header_content=2131231054;
	public static final int photo_img_view=2131230886;

	public static final int xlistview_header_arrow=2131231058;
	public static final int dialog_pic_back=2131230808;
	public static final int resp_input_phone=2131230932;
	public static final int notify_message=2131230912;
	public static final int resp_input_userName=2131230930;
	public static final int address_county=2131230797;
	public static final int xlistview_footer_progressbar=2131231053;
	public static final int resp_textview02=2131230931;
	public static final int dialog_pic_delete=2131230809;
	public static final int xlistview_header_time=2131231057;
	public static final int pop_layout=2131230793;
	public static final int resp_textview01=2131230929;
	public static final int photo_gridview=2131230885;
	public static final int xlistview_footer_hint_textview=2131231052;
	public static final int xlistview_footer_content=2131231051;
	public static final int xlistview_header_hint_textview=2131231056;
	/**
	 * LayoutResourceIds.map holds 2130903082, so which class qualifies map decides the value.
	 */
	public static final int map=2131230905;
	public static final int xlistview_header_text=2131231055;


}
