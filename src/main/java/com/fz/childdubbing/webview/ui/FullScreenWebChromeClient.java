/*
 * Switches a page into full screen and back. When the page shows a custom view, it hides the web
 * view and toolbar, puts the custom view into the full view container and turns the activity to
 * landscape. Hiding reverses each step and returns to portrait. Both paths then call the
 * superclass even if a step threw.
 */
package com.fz.childdubbing.webview.ui;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.LinearLayout;

import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.web.simple.SimpleWebChromeClient;
import com.fz.lib.web.widget.FZWebView;

public class FullScreenWebChromeClient extends SimpleWebChromeClient {

    public FZWebView mWebView;
    public LinearLayout mFullView;
    public FZBaseActivity mActivity;

    public FullScreenWebChromeClient(FZBaseActivity activity, FZWebView webView, LinearLayout fullView) {
        mWebView = webView;
        mFullView = fullView;
        mActivity = activity;
    }

    @Override
    public void onHideCustomView() {
        try {
            mWebView.setVisibility(View.VISIBLE);
            mFullView.setVisibility(View.GONE);
            mActivity.mToolbar.setVisibility(View.VISIBLE);
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Emptying the container here means the next onShowCustomView adds its view to an
            // empty layout.
            mFullView.removeAllViews();
        } catch (Exception e) {

        }
        super.onHideCustomView();
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        try {
            mWebView.setVisibility(View.GONE);
            mFullView.setVisibility(View.VISIBLE);
            mFullView.addView(view);
            mActivity.mToolbar.setVisibility(View.GONE);
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } catch (Exception e) {

        }
        super.onShowCustomView(view, callback);
    }
}
