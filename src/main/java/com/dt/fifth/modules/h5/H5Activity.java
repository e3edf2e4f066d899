package com.dt.fifth.modules.h5;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.base.common.BaseWebActivity;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.DocHelpBean;
import com.dt.fifth.network.parameter.bean.MessageDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * In-app web page. The int extra "type" picks the page:
 * 1 fault message ("id"), 2 help document ("id"), 3 FAQ entry ("id", GET fqa),
 * 4 system message ("id", GET msg), 5 user agreement, 6 privacy policy, 7 any "url" (products, payment).
 * Types 3 and 4 fetch their text from the server and show it as HTML; the others load a page.
 */
public class H5Activity extends BaseWebActivity {

    /**
     * Host of the app's web pages: the API host (see AppApiManager.changerBase).
     */
    static String h5BaseUrl() {
        return System.getProperty(AppApiManager.HOST_PROPERTY, AppApiManager.BASE_HOST) + "/h5/";
    }

    public static final int TYPE_FAULT = 1;
    public static final int TYPE_HELP = 2;
    public static final int TYPE_FAQ = 3;
    public static final int TYPE_MESSAGE = 4;
    public static final int TYPE_AGREEMENT = 5;
    public static final int TYPE_PRIVACY = 6;
    public static final int TYPE_URL = 7;

    protected int type;
    protected String id;

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        super.initView(savedInstanceState);
        // Links and redirects (payment pages) stay in this web view.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (type == TYPE_URL && !TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
            }
        });
        setTitle(pageTitle());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        if (type == TYPE_FAQ) {
            fqa();
        } else if (type == TYPE_MESSAGE) {
            getMsg();
        }
    }

    @Override
    protected String url() {
        switch (type) {
            case TYPE_FAULT:
                return h5BaseUrl() + "fault?id=" + id;
            case TYPE_HELP:
                return h5BaseUrl() + "help?id=" + id;
            case TYPE_AGREEMENT:
                return h5BaseUrl() + "agreement";
            case TYPE_PRIVACY:
                return h5BaseUrl() + "privacy";
            case TYPE_URL:
                String url = getIntent().getStringExtra("url");
                return TextUtils.isEmpty(url) ? "about:blank" : url;
            default:
                // FAQ and message text arrive later through showHtml.
                return "about:blank";
        }
    }

    protected CharSequence pageTitle() {
        switch (type) {
            case TYPE_FAULT:
                return getString(R.string.prompt);
            case TYPE_HELP:
                return getString(R.string.help);
            case TYPE_FAQ:
                return getString(R.string.faq);
            case TYPE_MESSAGE:
                return getString(R.string.system_news);
            case TYPE_AGREEMENT:
                return getString(R.string.user_agreement);
            case TYPE_PRIVACY:
                return getString(R.string.privacy_policy);
            default:
                return "";
        }
    }

    /**
     * FAQ entry: the first item of the reply holds its title and HTML text.
     */
    private void fqa() {
        AppApiManager.getInstance().getReq().fqa(id)
                .observeOn(Schedulers.io())
                .compose(this.<DocHelpBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<DocHelpBean>(new LoadingDialog(this)) {
                    @Override
                    public void onNext(DocHelpBean data) {
                        if (data.list == null || data.list.isEmpty()) {
                            return;
                        }
                        DocHelpBean.DocHelp docHelp = data.list.get(0);
                        if (!TextUtils.isEmpty(docHelp.title)) {
                            setTitle(docHelp.title);
                        }
                        showHtml(docHelp.desc);
                    }
                });
    }

    /**
     * System message: its title, and its text (or the description when there is no text).
     */
    private void getMsg() {
        AppApiManager.getInstance().getReq().get_msg(id)
                .observeOn(Schedulers.io())
                .compose(this.<MessageDetailsBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<MessageDetailsBean>(new LoadingDialog(this)) {
                    @Override
                    public void onNext(MessageDetailsBean data) {
                        if (!TextUtils.isEmpty(data.title)) {
                            setTitle(data.title);
                        }
                        showHtml(TextUtils.isEmpty(data.msg) ? data.desc : data.msg);
                    }
                });
    }

    private void showHtml(String body) {
        // The viewport line keeps text readable, since the settings turn on the wide viewport.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
                + (body == null ? "" : body) + "</body></html>";
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
