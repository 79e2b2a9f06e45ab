/*
 * Gives each string entry a public int constant, so other code can refer to a string through a
 * name instead of a bare number. The class has no methods and no state of its own, and callers
 * only read its fields. Every value starts with 0x7f0a. The fields are sorted by name with
 * uppercase letters before lowercase, and the IDs rise in that same order from 0x7f0a0000 to
 * 0x7f0a0127, though not always one step at a time.
 */
package com.lanmetor.courier;

/**
 * Being final, the class cannot be subclassed. With no constructor declared it still gets Java's
 * default public one, but an instance carries no fields, so reading the static constants is its
 * only use.
 */
public final class StringResources {
	/**
	 * Each field is a compile-time constant, so Java copies its value into every class that reads
	 * it, and a changed ID reaches those classes only when they are rebuilt too. The same property
	 * lets these fields serve as case labels in a switch.
	 */
	public static final int action_picture_gallery = 0x7f0a0000;
	public static final int addresses_add = 0x7f0a0001;
	public static final int addresses_add_receiver = 0x7f0a0002;
	public static final int addresses_add_sender = 0x7f0a0003;
	public static final int addresses_over = 0x7f0a0004;
	public static final int addresses_receiver = 0x7f0a0005;
	public static final int addresses_send = 0x7f0a0006;
	public static final int addresses_setDefaultAddress = 0x7f0a0007;
	/**
	 * Neighbouring IDs usually differ by one: app_back is 0x7f0a0008 and app_card_bank is
	 * 0x7f0a0009. The last place is hexadecimal, so the next field, app_card_lastNo, is
	 * 0x7f0a000a, not 0x7f0a0010.
	 */
	public static final int app_back = 0x7f0a0008;
	public static final int app_card_bank = 0x7f0a0009;
	public static final int app_card_lastNo = 0x7f0a000a;
	public static final int app_delete = 0x7f0a000b;
	public static final int app_exit = 0x7f0a000c;
	public static final int app_input_account = 0x7f0a000d;
	public static final int app_input_id = 0x7f0a000e;
	public static final int app_input_linkType = 0x7f0a000f;
	public static final int app_input_newpass = 0x7f0a0010;
	public static final int app_input_pass = 0x7f0a0011;
	public static final int app_input_phone = 0x7f0a0012;
	public static final int app_input_repass = 0x7f0a0013;
	public static final int app_input_response = 0x7f0a0014;
	public static final int app_input_smsCode = 0x7f0a0015;
	public static final int app_input_uname = 0x7f0a0016;
	public static final int app_input_userName = 0x7f0a0017;
	public static final int app_linkArea = 0x7f0a0018;
	public static final int app_linkMan = 0x7f0a0019;
	public static final int app_linkType = 0x7f0a001a;
	public static final int app_name = 0x7f0a001b;
	public static final int app_particular = 0x7f0a001c;
	public static final int app_select = 0x7f0a001d;
	public static final int app_select_addressArea = 0x7f0a001e;
	public static final int app_select_addressParcular = 0x7f0a001f;
	/**
	 * The sequence has gaps: app_select_addressParcular is 0x7f0a001f and app_send is 0x7f0a0021,
	 * so no code may derive one ID by adding one to another.
	 */
	public static final int app_send = 0x7f0a0021;
	public static final int app_update = 0x7f0a0022;
	public static final int blockSizeSmall = 0x7f0a0023;
	public static final int cache = 0x7f0a0024;
	public static final int card_cardName = 0x7f0a0026;
	public static final int card_cardNo = 0x7f0a0027;
	public static final int card_selectBank = 0x7f0a0028;
	public static final int company = 0x7f0a0029;
	public static final int contact_phone = 0x7f0a002a;
	public static final int data = 0x7f0a002b;
	public static final int dbName = 0x7f0a002c;
	public static final int dialog_cannel = 0x7f0a002d;
	public static final int dialog_connectAgain = 0x7f0a002e;
	public static final int dialog_exit = 0x7f0a002f;
	/**
	 * From dialog_exit (0x7f0a002f) to dialog_freight_toast (0x7f0a0046) the ID advances by 0x17,
	 * which is 23, in a single step. Code that tests whether an ID falls in a range must use the
	 * actual values, not a count of fields.
	 */
	public static final int dialog_freight_toast = 0x7f0a0046;
	public static final int dialog_getGallery = 0x7f0a0047;
	public static final int dialog_loginTimeOut = 0x7f0a0048;
	public static final int dialog_message_noNet = 0x7f0a0049;
	public static final int dialog_over = 0x7f0a004b;
	public static final int dialog_setGetType = 0x7f0a004c;
	public static final int dialog_setting = 0x7f0a004d;
	public static final int dialog_sure = 0x7f0a005e;
	public static final int dialog_title = 0x7f0a005f;
	public static final int dialog_toast_respInfoInput = 0x7f0a0064;
	public static final int dialog_toast_respLinkTypeInput = 0x7f0a0065;
	public static final int dialog_toast_respNameInput = 0x7f0a0066;
	public static final int dialog_toast_respTypeSelNotNull = 0x7f0a0067;
	public static final int dialog_wait_operate_photo = 0x7f0a007b;
	public static final int downloader_format = 0x7f0a0084;
	public static final int express_number = 0x7f0a0085;
	public static final int express_receiver = 0x7f0a0086;
	public static final int express_send = 0x7f0a0087;
	/**
	 * express_sift and its eight suffixed forms take the nine consecutive IDs 0x7f0a0088 to
	 * 0x7f0a0090, so a range check between those two bounds covers exactly this group as listed.
	 */
	public static final int express_sift = 0x7f0a0088;
	public static final int express_sift_all = 0x7f0a0089;
	public static final int express_sift_cancel = 0x7f0a008a;
	public static final int express_sift_notSubmit = 0x7f0a008b;
	public static final int express_sift_over = 0x7f0a008c;
	public static final int express_sift_refuseAccept = 0x7f0a008d;
	public static final int express_sift_refuseComplete = 0x7f0a008e;
	public static final int express_sift_waitReceive = 0x7f0a008f;
	public static final int express_sift_waitSend = 0x7f0a0090;
	public static final int freight_from = 0x7f0a0091;
	public static final int freight_to = 0x7f0a0092;
	/**
	 * Names are compared by character code, and uppercase T (84) sorts below lowercase b (98).
	 * That is why goods_Type (0x7f0a0093) comes before goods_big (0x7f0a0094) here.
	 */
	public static final int goods_Type = 0x7f0a0093;
	public static final int goods_big = 0x7f0a0094;
	public static final int goods_info = 0x7f0a0095;
	public static final int goods_little = 0x7f0a0096;
	public static final int goods_name = 0x7f0a0097;
	public static final int goods_photo = 0x7f0a0098;
	public static final int goods_weight = 0x7f0a0099;
	public static final int goods_weight_hint = 0x7f0a009a;
	public static final int home_amountSearch = 0x7f0a009b;
	public static final int home_myExpress = 0x7f0a009c;
	public static final int home_orderSearch = 0x7f0a009d;
	public static final int home_send = 0x7f0a009e;
	public static final int input_select_input = 0x7f0a00a0;
	/**
	 * is_debug is an int ID like every other field here, not a boolean, so a test such as is_debug
	 * != 0 is always true. The same holds for data, dbName, cache, parentPath, skin and smsName:
	 * any value behind them can only be reached through the entry the ID points to.
	 */
	public static final int is_debug = 0x7f0a00a1;
	public static final int login_account_hint = 0x7f0a00a2;
	public static final int login_copyRight = 0x7f0a00a3;
	public static final int login_forget_pass = 0x7f0a00a4;
	public static final int login_input_phone = 0x7f0a00a5;
	public static final int login_input_phonenull = 0x7f0a00a6;
	public static final int login_input_pwd = 0x7f0a00a7;
	public static final int login_input_pwdnull = 0x7f0a00a8;
	public static final int login_login = 0x7f0a00a9;
	public static final int login_loginOut = 0x7f0a00aa;
	public static final int login_register = 0x7f0a00ab;
	public static final int login_remember_pass = 0x7f0a00ac;
	/**
	 * From input_select_input at 0x7f0a00a0 to sender_time at 0x7f0a00e7 the IDs run without a
	 * break. That is 0xe7 - 0xa0 + 1 = 72 values, covering the net_, payment_, receiver_, reg_ and
	 * scanCode_ groups.
	 */
	public static final int net_approve_fail = 0x7f0a00ad;
	public static final int net_connect_fail = 0x7f0a00ae;
	public static final int net_connect_timeout = 0x7f0a00af;
	public static final int net_socket_timeout = 0x7f0a00b0;
	public static final int parentPath = 0x7f0a00b1;
	/**
	 * The payment_ fields take nineteen IDs in a row, from 0x7f0a00b2 to 0x7f0a00c4.
	 */
	public static final int payment_collection = 0x7f0a00b2;
	public static final int payment_collection_account = 0x7f0a00b3;
	public static final int payment_collection_amount = 0x7f0a00b4;
	public static final int payment_collection_bank = 0x7f0a00b5;
	public static final int payment_collection_cardNo = 0x7f0a00b6;
	public static final int payment_collection_currency = 0x7f0a00b7;
	public static final int payment_freight = 0x7f0a00b8;
	public static final int payment_guranteeAmount = 0x7f0a00b9;
	public static final int payment_guranteeAmount_hint = 0x7f0a00ba;
	public static final int payment_gurantee_rate = 0x7f0a00bb;
	public static final int payment_info = 0x7f0a00bc;
	public static final int payment_introduce = 0x7f0a00bd;
	public static final int payment_receiver = 0x7f0a00be;
	public static final int payment_send = 0x7f0a00bf;
	public static final int payment_total = 0x7f0a00c0;
	public static final int payment_treaty = 0x7f0a00c1;
	public static final int payment_treaty_account = 0x7f0a00c2;
	public static final int payment_treaty_card = 0x7f0a00c3;
	public static final int payment_treaty_name = 0x7f0a00c4;
	public static final int pic_selected = 0x7f0a00c5;
	public static final int receiver_address = 0x7f0a00c6;
	public static final int receiver_info = 0x7f0a00c7;
	public static final int receiver_phone = 0x7f0a00c8;
	public static final int receiver_uName = 0x7f0a00c9;
	/**
	 * reg_inputUsernamenull (0x7f0a00d4) sorts before reg_input_newpwdnull (0x7f0a00d5) because U
	 * (85) is below the underscore (95) in character order.
	 */
	public static final int reg_getPhoneKeyToast = 0x7f0a00ca;
	public static final int reg_inputCheckingError = 0x7f0a00cb;
	public static final int reg_inputCompany = 0x7f0a00cc;
	public static final int reg_inputIdError = 0x7f0a00cd;
	public static final int reg_inputPhonenull = 0x7f0a00ce;
	public static final int reg_inputPwdLength = 0x7f0a00cf;
	public static final int reg_inputPwdNotChange = 0x7f0a00d0;
	public static final int reg_inputPwdNotSame = 0x7f0a00d1;
	public static final int reg_inputTureEmail = 0x7f0a00d2;
	public static final int reg_inputTureMobile = 0x7f0a00d3;
	public static final int reg_inputUsernamenull = 0x7f0a00d4;
	public static final int reg_input_newpwdnull = 0x7f0a00d5;
	public static final int reg_input_oldwpwdnull = 0x7f0a00d6;
	public static final int reg_readProtocolAndAgree = 0x7f0a00d7;
	public static final int reg_read_format = 0x7f0a00d8;
	public static final int reg_waitNetSendKey = 0x7f0a00d9;
	public static final int resp_select_respType = 0x7f0a00da;
	public static final int scanCode_parser_error = 0x7f0a00db;
	public static final int scanCode_parser_noCode = 0x7f0a00dc;
	public static final int scanCode_parsing = 0x7f0a00dd;
	public static final int scanCode_text = 0x7f0a00de;
	public static final int scanCode_title = 0x7f0a00df;
	public static final int select_particularAddress = 0x7f0a00e0;
	public static final int send_address = 0x7f0a00e1;
	public static final int send_info = 0x7f0a00e2;
	public static final int send_name = 0x7f0a00e3;
	public static final int sender_address = 0x7f0a00e4;
	public static final int sender_info = 0x7f0a00e5;
	public static final int sender_memo = 0x7f0a00e6;
	public static final int sender_time = 0x7f0a00e7;
	public static final int setting_aboutUs = 0x7f0a00e9;
	public static final int setting_funIntroduce = 0x7f0a00ea;
	public static final int setting_logOut = 0x7f0a00eb;
	public static final int setting_msgNotify = 0x7f0a00ec;
	public static final int setting_response = 0x7f0a00ed;
	public static final int skin = 0x7f0a00ee;
	public static final int smsName = 0x7f0a00ef;
	public static final int sms_getPhoneKeySuccess = 0x7f0a00f0;
	public static final int sms_keySend = 0x7f0a00f1;
	public static final int time_to_sendAgain = 0x7f0a00f2;
	/**
	 * The title_ fields take twenty consecutive IDs, from 0x7f0a00f3 to 0x7f0a0106.
	 */
	public static final int title_addresses = 0x7f0a00f3;
	public static final int title_addresses_addReceiver = 0x7f0a00f4;
	public static final int title_addresses_addSend = 0x7f0a00f5;
	public static final int title_addresses_lookReceiver = 0x7f0a00f6;
	public static final int title_addresses_lookSend = 0x7f0a00f7;
	public static final int title_cardAdd = 0x7f0a00f8;
	public static final int title_cards = 0x7f0a00f9;
	public static final int title_forget_pass = 0x7f0a00fa;
	public static final int title_freightSearch = 0x7f0a00fb;
	public static final int title_home = 0x7f0a00fc;
	public static final int title_msgNotify = 0x7f0a00fd;
	public static final int title_near = 0x7f0a00fe;
	public static final int title_response = 0x7f0a00ff;
	public static final int title_setting = 0x7f0a0100;
	public static final int title_update_pass = 0x7f0a0101;
	public static final int title_update_phone = 0x7f0a0102;
	public static final int title_userCenter = 0x7f0a0103;
	public static final int title_waybill = 0x7f0a0104;
	public static final int title_waybillScan = 0x7f0a0105;
	public static final int title_waybillSearch = 0x7f0a0106;
	/**
	 * toast_sendTime_invalid resumes at 0x7f0a010d, seven past title_waybillSearch. The run breaks
	 * again between user_integral (0x7f0a0115) and waybill_save (0x7f0a011a), and between
	 * waybill_selectCompany (0x7f0a011d) and waybill_waybillNo (0x7f0a011f).
	 */
	public static final int toast_sendTime_invalid = 0x7f0a010d;
	public static final int upd_phone_newPhone = 0x7f0a010e;
	public static final int upd_phone_pass = 0x7f0a010f;
	public static final int upd_phone_smsCode = 0x7f0a0110;
	public static final int user_address_format = 0x7f0a0111;
	public static final int user_card_format = 0x7f0a0112;
	public static final int user_coupon = 0x7f0a0113;
	public static final int user_getPhoto_fail = 0x7f0a0114;
	public static final int user_integral = 0x7f0a0115;
	public static final int waybill_save = 0x7f0a011a;
	public static final int waybill_search = 0x7f0a011b;
	public static final int waybill_search_result = 0x7f0a011c;
	public static final int waybill_selectCompany = 0x7f0a011d;
	public static final int waybill_waybillNo = 0x7f0a011f;
	/**
	 * The xlistview_ fields close the list with eight consecutive IDs. xlistview_header_last_time
	 * at 0x7f0a0127 is the highest value in the class.
	 */
	public static final int xlistview_footer_hint_loading = 0x7f0a0120;
	public static final int xlistview_footer_hint_normal = 0x7f0a0121;
	public static final int xlistview_footer_hint_ready = 0x7f0a0122;
	public static final int xlistview_header_hint_loading = 0x7f0a0123;
	public static final int xlistview_header_hint_normal = 0x7f0a0124;
	public static final int xlistview_header_hint_ready = 0x7f0a0125;
	public static final int xlistview_header_hint_refreshing = 0x7f0a0126;
	public static final int xlistview_header_last_time = 0x7f0a0127;
}
