/*
 * Assigns each style entry a public int constant in the 0x7f0b range, which other code reads in
 * place of a bare number; the class holds nothing else. Names sort with uppercase before
 * lowercase, and the IDs rise in that order from 0x7f0b0000 to 0x7f0b00b9. Most base names come
 * with six suffixed forms whose IDs follow the base directly, so a base and its forms sit together
 * in one block of seven IDs.
 */
package com.lanmetor.courier;

/**
 * All fields are compile-time constants, so any class that reads them holds its own copy of each
 * value and must be rebuilt when an ID here changes.
 */
public final class StyleResources {
	/**
	 * The six capitalised names come first, 0x7f0b0000 to 0x7f0b0005, because uppercase letters
	 * have lower character codes than lowercase ones. Widget_MenuDrawer follows Widget because a
	 * name sorts after any prefix of itself.
	 */
	public static final int AnimBottom = 0x7f0b0000;
	public static final int AppBaseTheme = 0x7f0b0001;
	public static final int AppTheme = 0x7f0b0002;
	public static final int Waybill_PopupWindow = 0x7f0b0003;
	public static final int Widget = 0x7f0b0004;
	public static final int Widget_MenuDrawer = 0x7f0b0005;
	/**
	 * address_item_editText and its six forms fill 0x7f0b0006 to 0x7f0b000c. The suffixes sort as
	 * text, not by number, which puts _1920x1080 before _800x480.
	 */
	public static final int address_item_editText = 0x7f0b0006;
	public static final int address_item_editText_1280x720 = 0x7f0b0007;
	public static final int address_item_editText_1280x800 = 0x7f0b0008;
	public static final int address_item_editText_1920x1080 = 0x7f0b0009;
	public static final int address_item_editText_800x480 = 0x7f0b000a;
	public static final int address_item_editText_854x480 = 0x7f0b000b;
	public static final int address_item_editText_960x540 = 0x7f0b000c;
	/**
	 * The IDs jump from 0x7f0b000c to 0x7f0b001b here. app_Item has no suffixed forms of its own;
	 * the six at 0x7f0b001d to 0x7f0b0022 belong to app_Item_text at 0x7f0b001c.
	 */
	public static final int app_Item = 0x7f0b001b;
	public static final int app_Item_text = 0x7f0b001c;
	public static final int app_Item_text_1280x720 = 0x7f0b001d;
	public static final int app_Item_text_1280x800 = 0x7f0b001e;
	public static final int app_Item_text_1920x1080 = 0x7f0b001f;
	public static final int app_Item_text_800x480 = 0x7f0b0020;
	public static final int app_Item_text_854x480 = 0x7f0b0021;
	public static final int app_Item_text_960x540 = 0x7f0b0022;
	public static final int app_checkbox_style = 0x7f0b0023;
	public static final int app_checkbox_style_1280x720 = 0x7f0b0024;
	public static final int app_checkbox_style_1280x800 = 0x7f0b0025;
	public static final int app_checkbox_style_1920x1080 = 0x7f0b0026;
	public static final int app_checkbox_style_800x480 = 0x7f0b0027;
	public static final int app_checkbox_style_854x480 = 0x7f0b0028;
	public static final int app_checkbox_style_960x540 = 0x7f0b0029;
	public static final int app_edit_style = 0x7f0b002a;
	public static final int app_edit_style_1280x720 = 0x7f0b002b;
	public static final int app_edit_style_1280x800 = 0x7f0b002c;
	public static final int app_edit_style_1920x1080 = 0x7f0b002d;
	public static final int app_edit_style_800x480 = 0x7f0b002e;
	public static final int app_edit_style_854x480 = 0x7f0b002f;
	public static final int app_edit_style_960x540 = 0x7f0b0030;
	/**
	 * app_line, like app_Item, loadingDialog and title_text, has no suffixed forms and occupies
	 * one ID, so the next base, app_prew_Item, starts at 0x7f0b0032.
	 */
	public static final int app_line = 0x7f0b0031;
	public static final int app_prew_Item = 0x7f0b0032;
	public static final int app_prew_Item_1280x720 = 0x7f0b0033;
	public static final int app_prew_Item_1280x800 = 0x7f0b0034;
	public static final int app_prew_Item_1920x1080 = 0x7f0b0035;
	public static final int app_prew_Item_800x480 = 0x7f0b0036;
	public static final int app_prew_Item_854x480 = 0x7f0b0037;
	public static final int app_prew_Item_960x540 = 0x7f0b0038;
	public static final int app_radiobtn_Item = 0x7f0b0039;
	public static final int app_radiobtn_Item_1280x720 = 0x7f0b003a;
	public static final int app_radiobtn_Item_1280x800 = 0x7f0b003b;
	public static final int app_radiobtn_Item_1920x1080 = 0x7f0b003c;
	public static final int app_radiobtn_Item_800x480 = 0x7f0b003d;
	public static final int app_radiobtn_Item_854x480 = 0x7f0b003e;
	public static final int app_radiobtn_Item_960x540 = 0x7f0b003f;
	public static final int app_text_style = 0x7f0b0040;
	public static final int app_text_style_1280x720 = 0x7f0b0041;
	public static final int app_text_style_1280x800 = 0x7f0b0042;
	public static final int app_text_style_1920x1080 = 0x7f0b0043;
	public static final int app_text_style_800x480 = 0x7f0b0044;
	public static final int app_text_style_854x480 = 0x7f0b0045;
	public static final int app_text_style_960x540 = 0x7f0b0046;
	/**
	 * loadingDialog at 0x7f0b0078 follows app_text_style_960x540 at 0x7f0b0046, a step of 0x32
	 * (50). A later step from updPhone_edit_text_960x540 (0x7f0b008e) to waybill_editText
	 * (0x7f0b009e) is 16, so block positions cannot be computed from field counts.
	 */
	public static final int loadingDialog = 0x7f0b0078;
	public static final int popup_btn = 0x7f0b0079;
	public static final int popup_btn_1280x720 = 0x7f0b007a;
	public static final int popup_btn_1280x800 = 0x7f0b007b;
	public static final int popup_btn_1920x1080 = 0x7f0b007c;
	public static final int popup_btn_800x480 = 0x7f0b007d;
	public static final int popup_btn_854x480 = 0x7f0b007e;
	public static final int popup_btn_960x540 = 0x7f0b007f;
	public static final int resp_edit_text = 0x7f0b0080;
	public static final int resp_edit_text_1280x720 = 0x7f0b0081;
	public static final int resp_edit_text_1280x800 = 0x7f0b0082;
	public static final int resp_edit_text_1920x1080 = 0x7f0b0083;
	public static final int resp_edit_text_800x480 = 0x7f0b0084;
	public static final int resp_edit_text_854x480 = 0x7f0b0085;
	public static final int resp_edit_text_960x540 = 0x7f0b0086;
	public static final int title_text = 0x7f0b0087;
	public static final int updPhone_edit_text = 0x7f0b0088;
	public static final int updPhone_edit_text_1280x720 = 0x7f0b0089;
	public static final int updPhone_edit_text_1280x800 = 0x7f0b008a;
	public static final int updPhone_edit_text_1920x1080 = 0x7f0b008b;
	public static final int updPhone_edit_text_800x480 = 0x7f0b008c;
	public static final int updPhone_edit_text_854x480 = 0x7f0b008d;
	public static final int updPhone_edit_text_960x540 = 0x7f0b008e;
	public static final int waybill_editText = 0x7f0b009e;
	public static final int waybill_editText_1280x720 = 0x7f0b009f;
	public static final int waybill_editText_1280x800 = 0x7f0b00a0;
	public static final int waybill_editText_1920x1080 = 0x7f0b00a1;
	public static final int waybill_editText_800x480 = 0x7f0b00a2;
	public static final int waybill_editText_854x480 = 0x7f0b00a3;
	public static final int waybill_editText_960x540 = 0x7f0b00a4;
	/**
	 * waybill_titleLayout, waybill_titleLayout_img and waybill_titleLayout_text are three separate
	 * bases, each with six forms. Every form suffix starts with a digit after the underscore,
	 * while _img and _text start with letters, so the plain layout's forms come first. That gives
	 * 0x7f0b00a5 to 0x7f0b00ab, then 0x7f0b00ac to 0x7f0b00b2, then 0x7f0b00b3 to 0x7f0b00b9.
	 */
	public static final int waybill_titleLayout = 0x7f0b00a5;
	public static final int waybill_titleLayout_1280x720 = 0x7f0b00a6;
	public static final int waybill_titleLayout_1280x800 = 0x7f0b00a7;
	public static final int waybill_titleLayout_1920x1080 = 0x7f0b00a8;
	public static final int waybill_titleLayout_800x480 = 0x7f0b00a9;
	public static final int waybill_titleLayout_854x480 = 0x7f0b00aa;
	public static final int waybill_titleLayout_960x540 = 0x7f0b00ab;
	public static final int waybill_titleLayout_img = 0x7f0b00ac;
	public static final int waybill_titleLayout_img_1280x720 = 0x7f0b00ad;
	public static final int waybill_titleLayout_img_1280x800 = 0x7f0b00ae;
	public static final int waybill_titleLayout_img_1920x1080 = 0x7f0b00af;
	public static final int waybill_titleLayout_img_800x480 = 0x7f0b00b0;
	public static final int waybill_titleLayout_img_854x480 = 0x7f0b00b1;
	public static final int waybill_titleLayout_img_960x540 = 0x7f0b00b2;
	public static final int waybill_titleLayout_text = 0x7f0b00b3;
	public static final int waybill_titleLayout_text_1280x720 = 0x7f0b00b4;
	public static final int waybill_titleLayout_text_1280x800 = 0x7f0b00b5;
	public static final int waybill_titleLayout_text_1920x1080 = 0x7f0b00b6;
	public static final int waybill_titleLayout_text_800x480 = 0x7f0b00b7;
	public static final int waybill_titleLayout_text_854x480 = 0x7f0b00b8;
	public static final int waybill_titleLayout_text_960x540 = 0x7f0b00b9;
}
