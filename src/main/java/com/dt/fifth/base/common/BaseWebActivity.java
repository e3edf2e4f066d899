/*
 * Hosts a WebView under the shared title bar and loads the address that each subclass returns from
 * url(). initView looks up mWebView, and processLogic then configures it and starts the load, so
 * initView has to run first. The back key steps back through the page history while there is any,
 * and only then is passed to the activity. onDestroy clears the cache and history and destroys the
 * WebView before the base teardown runs.
 */
package com.dt.fifth.base.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.enums.TopBarType;

/**
 * 类描述: WebView
 */
public abstract class BaseWebActivity extends BaseActivity<BaseView> {
    protected WebView mWebView;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mWebView = findViewById(R.id.web_view);
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setWebSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSettings() {
        WebSettings webSettings = mWebView.getSettings();
        // 设置js可用
        webSettings.setJavaScriptEnabled(true);
        //适应屏幕
        webSettings.setUseWideViewPort(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //设置隐藏缩放按钮
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        //不使用缓存:
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets JavaScript in pages loaded from file URLs read other file URLs.
        webSettings.setAllowFileAccessFromFileURLs(true);
        // Loading last means every setting above already applies to the first page.
        mWebView.loadUrl(url());
    }

    @Override
    protected void onDestroy() {
        // Cache and history are cleared while the WebView is still usable, since no call may
        // follow destroy(); super.onDestroy runs after both.
        clearWebViewCache();
        mWebView.destroy();
        super.onDestroy();
    }

    /**
     * 清除WebView缓存
     */
    public void clearWebViewCache() {
        mWebView.clearCache(true);
        mWebView.clearHistory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while the WebView has a page
        // to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_base_web;
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.TitleBar;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    /**
     * 要加载的url
     */
    protected abstract String url();
}
