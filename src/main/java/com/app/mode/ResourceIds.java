/*
 * Mirrors string resource ids from R.string as public int constants, each field taking the
 * R.string entry of exactly the same name. The class has no state or methods. Callers get the text
 * by passing one of these ids to a resource lookup. Renaming or removing a string resource breaks
 * the matching line here.
 */
package com.app.mode;

public final class ResourceIds {
	/**
	 * 数据库文件夹
	 */
	public static final int data= R.string.data;
	/**
	 * 数据库名称
	 */
	public static final int dbName = R.string.dbName;

	/* App跟增录 */
	public static final int parentPath = R.string.parentPath;

	
	/**
	 * 皮肤资源前缀
	 */
	public static final int skin = R.string.skin;

	/**
	 * These fields hold ids, not text, so the values behind cache, blockSizeSmall and waybill_save
	 * must be fetched as strings at run time by whoever needs them.
	 */
	public static final int cache = R.string.cache;
	public static final int blockSizeSmall = R.string.blockSizeSmall;
	public static final int waybill_save = R.string.waybill_save;


/*上传图片*/
	public static final int dialog_getGallery = R.string.dialog_getGallery;
	public static final int user_getPhoto_fail = R.string.user_getPhoto_fail;

	public static final int action_picture_gallery  = R.string.action_picture_gallery;
	public static final int pic_selected  = R.string.pic_selected;
	public static final int time_to_sendAgain = R.string.time_to_sendAgain;
	public static final int smsName = R.string.smsName;
	/**
	 * is_debug is a string resource id like every other field here, so any debug flag stored in it
	 * is text that the caller must read and convert.
	 */
	public static final int is_debug = R.string.is_debug;

	public static final int app_name = R.string.app_name;
	public static final int sms_getPhoneKeySuccess = R.string.sms_getPhoneKeySuccess;
	public static final int sms_keySend = R.string.sms_keySend;
	/**
	 * The four net_ ids give separate messages for an approval failure, a failed connection, a
	 * connect timeout and a socket timeout, so a caller can show which case occurred.
	 */
	public static final int net_approve_fail = R.string.net_approve_fail;
	public static final int net_connect_fail = R.string.net_connect_fail;
	public static final int net_connect_timeout = R.string.net_connect_timeout;
	public static final int net_socket_timeout = R.string.net_socket_timeout;


	/**
	 * login 输入密码
	 */
	public static final int  login_input_pwd= R.string.login_input_pwd;
	/**
	 * login 输入手机号码
	 */
	public static final int login_input_phone= R.string.login_input_phone;
	/**
	 * login 输入密码
	 */
	public static final int login_input_pwdnull= R.string.login_input_pwdnull;
	/**
	 * login 输入手机号码
	 */
	public static final int login_input_phonenull= R.string.login_input_phonenull;
	/**
	 * login 登陆
	 */
	public static final int  login_login= R.string.login_login;
	
	/**
	 * 注册
	 */
	public static final int login_register= R.string.login_register;
	/**
	 * 记住密码
	 */
	public static final int login_remember_pass = R.string.login_remember_pass;
	
	
	/**
	 * 验证码不正确
	 */
	public static final int reg_inputCheckingError = R.string.reg_inputCheckingError;
	/**
	 * 请输入手机号码
	 */
	public static final int reg_inputPhonenull = R.string.reg_inputPhonenull;
	
	/**
	 * 请输入正确的邮箱地址
	 */
	public static final int reg_inputTureEmail = R.string.reg_inputTureEmail;

	/**
	 * 公司名称不能为空
	 */
	public static final int reg_inputCompany = R.string.reg_inputCompany;
	/**
	 * 请输入正确手机
	 */
	public static final int reg_inputTureMobile = R.string.reg_inputTureMobile;
	/**
	 * 密码长度不符
	 */
	public static final int reg_inputPwdLength = R.string.reg_inputPwdLength;
	
	/**
	 * 两次密码输入不一样
	 */
	public static final int reg_inputPwdNotSame = R.string.reg_inputPwdNotSame;
	
	/**
	 * 密码不能重新设置
	 */
	public static final int reg_inputPwdNotChange = R.string.reg_inputPwdNotChange;
	
	/**
	 * 已输入过身份证
	 */
	public static final int reg_inputIdError = R.string.reg_inputIdError;
	
	
	/**
	 * 用户名不能为空
	 */
	public static final int reg_inputUsernamenull = R.string.reg_inputUsernamenull;
	/**
	 * 请注意查收短信获得验证码
	 */
	public static final int reg_getPhoneKeyToast = R.string.reg_getPhoneKeyToast;
	/**
	 * 正在获取验证码，请保持网络畅通！
	 */
	public static final int reg_waitNetSendKey = R.string.reg_waitNetSendKey;
	/**修改密码*/
	public static final int reg_input_oldwpwdnull = R.string.reg_input_oldwpwdnull;
	/**
	 * Pairs with reg_input_oldwpwdnull above for the change-password checks named in that comment.
	 */
	public static final int reg_input_newpwdnull = R.string.reg_input_newpwdnull;



	/**选择服务类型*/
	public static final int app_select = R.string.app_select;

	/*对话框*/
	public static final int  dialog_title= R.string.dialog_title;
	/**
	 * The field keeps the resource's own spelling, dialog_cannel. The R.string reference must
	 * match the resource name exactly or this line will not compile.
	 */
	public static final int   dialog_cannel= R.string.dialog_cannel;
	public static final int dialog_message_noNet = R.string.dialog_message_noNet;
	public static final int   dialog_connectAgain= R.string.dialog_connectAgain;



	public static final int dialog_setGetType = R.string.dialog_setGetType;//拍照或者上传
	public static final int dialog_over = R.string.dialog_over;
	public static final int   dialog_sure= R.string.dialog_sure;
	public static final int   dialog_exit= R.string.dialog_exit;
	public static final int dialog_wait_operate_photo = R.string.dialog_wait_operate_photo;//"正在获取图片，请稍等"
	public static final int dialog_setting = R.string.dialog_setting;
	public static final int dialog_loginTimeOut = R.string.dialog_loginTimeOut;
	public static final int company = R.string.company;



	/**
	 * 下拉刷新
	 */
	public static final int xlistview_header_hint_normal= R.string.xlistview_header_hint_normal;
	/**
	 * Ids for the list header's hint states and last-time label, then the footer's hint states,
	 * with one constant per state name.
	 */
	public static final int xlistview_header_hint_ready=R.string.xlistview_header_hint_ready;
	public static final int xlistview_header_hint_loading=R.string.xlistview_header_hint_loading;
	public static final int xlistview_header_hint_refreshing=R.string.xlistview_header_hint_refreshing;
	public static final int xlistview_header_last_time= R.string.xlistview_header_last_time;
	public static final int xlistview_footer_hint_normal= R.string.xlistview_footer_hint_normal;
	public static final int xlistview_footer_hint_ready=R.string.xlistview_footer_hint_ready;
	public static final int xlistview_footer_hint_loading=R.string.xlistview_footer_hint_loading;


	/**
	 * Like every entry, this is only the id. Any format arguments are applied where the text is
	 * fetched.
	 */
	public static final int downloader_format = R.string.downloader_format;
}
