/*
 * Sets up a FZWebView's clients so custom views can go full screen. The chrome client is a
 * FullScreenWebChromeClient built from the stored activity, web view and full view. The web view
 * client is a QpyWebViewClient given the activity. Each init method passes on the loading
 * listener, installs its client on the given web view and returns it.
 */
package com.fz.childdubbing.webview.ui;

import android.widget.LinearLayout;

import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.fz.lib.web.simple.SimpleWebChromeClient;
import com.fz.lib.web.simple.SimpleWebViewClient;
import com.fz.lib.web.simple.SimpleWebViewInitializer;
import com.fz.lib.web.widget.FZWebView;

public class FullScreenWebViewInitializer extends SimpleWebViewInitializer {

    public FZWebView mWebView;
    public LinearLayout mFullView;
    public FZBaseActivity mActivity;

    public FullScreenWebViewInitializer(FZBaseActivity activity, FZWebView webView, LinearLayout fullView) {
        mWebView = webView;
        mFullView = fullView;
        mActivity = activity;
    }

    @Override
    public SimpleWebChromeClient initWebChromeClient(FZWebView fzWebView, IWebViewLoadingListener loadingListener) {
        // The chrome client is built with the stored mWebView, not the fzWebView it is installed
        // on. If building or setup throws, the superclass default is used instead.
        try {
            SimpleWebChromeClient webChromeClient = new FullScreenWebChromeClient(mActivity, mWebView, mFullView);
            webChromeClient.setLoadingListener(loadingListener);
            fzWebView.setWebChromeClient(webChromeClient);
            return webChromeClient;
        } catch (Exception e) {
            return super.initWebChromeClient(fzWebView, loadingListener);
        }
    }

    @Override
    public SimpleWebViewClient initWebViewClient(FZWebView fzWebView, IWebViewLoadingListener loadingListener) {
        SimpleWebViewClient webViewClient = new QpyWebViewClient();
        webViewClient.setLoadingListener(loadingListener);
        fzWebView.setWebViewClient(webViewClient);
        webViewClient.setActivity(mActivity);
        return webViewClient;
    }
}
