/*
 * Shows a web page inside the app. The title and address come from the launching intent's title_id
 * and url extras, and the page is loaded with JavaScript and built-in zoom enabled. Loading
 * happens in onResume, so the page is requested again each time the screen resumes. Back actions
 * from the title bar or the dialog key listener first dismiss a showing dialog, then step back
 * through the web history, and close the screen only when no history is left.
 */
package com.lanmetor.courier.user.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.base.PackActivity;

/**
 * 链接页面
 */
public class WebUrlActivity extends PackActivity implements DialogInterface.OnKeyListener {

    protected WebView webView;
    protected String url;
    WebUrlChromeClient webChromeClient;
    WebUrlViewClient webViewClient;

    /**
     * 资源加载方法
     * 
     * @param pageUrl
     *            链接地址
     */
    protected void loadPage(String pageUrl) {
        // A null address, such as a missing url extra, shows a toast and loads nothing.
        if (pageUrl == null) {
            showToast("网络地址有误,请检查后重试!");
            return;
        }

        webView.loadUrl(pageUrl);
        // The clients are attached on every load. They are created in onCreate, which runs before
        // the first onResume.
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
    }
    
    @Override
    public void goBack() {
        // An open dialog takes the back action, and the page history is left untouched.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            release();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_id_left:
                goBack();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_web);

        // 标题栏设置
        CustomTitleBar bar = ((CustomTitleBar) findViewById(R.id.title));
        bar.setTitleClickListener(this);
        
        webView = (WebView) findViewById(R.id.reg_linkWebView);
        WebSettings webSettings = webView.getSettings();
        // 进行js语句的设置
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);

        // 网络链接获取
        Intent intent = getIntent();
        if (intent != null) {
            bar.setCenterText(intent.getStringExtra("title_id"));
            url = intent.getStringExtra("url");
        }
        
        Logger.d("url="+url);
        
        webChromeClient = new WebUrlChromeClient(this);
        webViewClient = new WebUrlViewClient(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
            KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        } else {
            // Keys other than back go to the activity's own key handling, and its result is
            // returned.
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onPause() {
        // 移除Loading
        hideLoading();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // 页面加载方法
        loadPage(url);
        super.onResume();
    }

}
