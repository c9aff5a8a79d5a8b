/*
 * Shows an article page in a WebView below a title bar, with JavaScript and zoom enabled. onCreate
 * runs a fixed sequence: build the title bar and look up the WebView, configure it, then load the
 * article URL. Links tapped in the page open in the same WebView and switch the title to the
 * question-detail text. The back key and the title bar's left button both close the activity.
 */
package com.prilavex.child.peiyin.activity.dubbingart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.TitleBar;

import refactor.common.util.WebViewHelper;

public class HowToBeBestShowActivity extends BaseActivity implements TitleBar.TitleBarListener {

    private TitleBar actionBarHelper;
    private TextView titleView;
    private WebView webView;

    private String articleUrl = "https://app.example/article/details&id=56";

    public static Intent createIntent(Context context) {
        return new Intent(context, HowToBeBestShowActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtobestshow);
        prepareHeader();
        initActionBar();
        // Must run after initActionBar, which is where webView is looked up; with webView still
        // null this method returns early without setting anything.
        configureWebView();
        loadArticle();
    }

    @SuppressLint("UseSparseArrays")
    private void prepareHeader(){
    }

    private void initActionBar() {
        // Uses the explain string as the title and the back drawable for the left button; 0 and
        // the two nulls are passed for the remaining arguments.
        actionBarHelper = new TitleBar(this, getActionBar(), this,
                getString(R.string.explain), R.drawable.back,
                0, null, null);
        actionBarHelper.setup();
        titleView = actionBarHelper.getTitleView();
        webView = (WebView) findViewById(R.id.feedback_wv);
    }

    private void loadArticle() {
        webView.loadUrl(articleUrl);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        WebViewHelper.setup(webView);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        WebChromeClient client = createChromeClient();
        if (client != null) {
            webView.setWebChromeClient(client);
        }

        WebViewClient webViewClient = createWebViewClient();
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
    }

    private WebChromeClient createChromeClient() {
        return new ArticleChromeClient();
    }

    private WebViewClient createWebViewClient() {
        return new ArticleWebViewClient();
    }

    private class ArticleChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    private class ArticleWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            applyFontSize(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (view != null && url != null && !url.equals("")) {
                view.loadUrl(url);
                titleView.setText(R.string.question_detail);
            }
            return true;
        }

        private void applyFontSize(WebView view) {
            if (view != null) {
                WebSettings setting = view.getSettings();
                setting.setDefaultFontSize(10);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()
                && KeyEvent.ACTION_DOWN == event.getAction()
                && event.getRepeatCount() == 0) {
            finish();
        }
        return false;
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
    }
}
