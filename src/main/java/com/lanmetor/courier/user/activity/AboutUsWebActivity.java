package com.lanmetor.courier.user.activity;

/**
 * 协议、关于我们等页面，与WebUrlActivity相同的参数（title_id, url）
 */
public class AboutUsWebActivity extends WebUrlActivity {
}
