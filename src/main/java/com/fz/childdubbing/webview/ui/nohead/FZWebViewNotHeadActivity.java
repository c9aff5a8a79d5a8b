/*
 * Shows a web page full-screen with no toolbar, hosting it in a sub web-view fragment and laying
 * only a white back arrow over it. createJump builds the launch with the URL under "key_url" and
 * the title under "key_title", and ARouter injection in initData fills mUrl and mTitle from those
 * extras. onCreate wraps the fragment in a presenter, clears the status bar and hides the toolbar.
 * It closes the screen when the URL is empty or when the presenter handles it as a scheme. Back
 * presses go to the presenter, and activity results go to the fragment and the share proxy.
 */
package com.fz.childdubbing.webview.ui.nohead;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childdubbing.webview.contract.FZWebViewContract;
import com.fz.childdubbing.webview.presenter.FZWebViewPresenter;
import com.fz.childdubbing.webview.ui.FZSubWebViewFragment;
import com.fz.childmodule.studynavigation.R;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.javabean.ShareInfo;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;

@Route(path = "/globalrouter/webviewnotheadactivity")
public class FZWebViewNotHeadActivity extends FZBaseFragmentActivity {
    public static final String TAG = "FZWebViewActivity";

    /**
     * Injected from the "key_url" extra; the same value seeds both the fragment and the presenter.
     */
    @Autowired(name = "key_url", required = true)
    public String mUrl;
    @Autowired(name = "key_title")
    public String mTitle;
    public FZWebViewPresenter mPresenter;
    public ShareInfo mShareInfo;

    /**
     * Title-less overload; it passes null title and null share info down to the four-argument
     * form.
     */
    public static OriginJump createJump(Context context, String uri) {
        return createJump(context, uri, null);
    }

    public static OriginJump createJump(Context context, String uri, @Nullable String title) {
        return createJump(context, uri, title, null);
    }

    /**
     * The jump carries only the URL and title extras.
     */
    public static OriginJump createJump(Context context, String uri, @Nullable String title, ShareInfo info) {
        return CommonHelper.originJumpWithString(context, FZWebViewNotHeadActivity.class, "key_url", uri)
                .putExtra("key_title", title);
    }

    @Override
    public FZSubWebViewFragment createFragment() {
        return FZSubWebViewFragment.newInstance(mUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The cast holds because createFragment returns an FZSubWebViewFragment; the share proxy
        // also gets the result so share flows can complete.
        super.onActivityResult(requestCode, resultCode, data);
        ((FZSubWebViewFragment) mFragment).onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        getRootView();
    }

    // Adds a floating back button on top of the decor view
    private void getRootView () {
        View view = getWindow().getDecorView();
        // The cast relies on the window's decor view being a FrameLayout, which is what Android's
        // DecorView extends.
        FrameLayout rootView = (FrameLayout) view;

        FrameLayout frameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(rootParams);
        ImageView imageView = new ImageView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are set on rootParams, the params the overlay is added to the decor view with,
        // so the whole overlay shifts 15dp right and 34dp down.
        rootParams.setMargins(FZUtils.dpToPx(this, 15), FZUtils.dpToPx(this, 34), 0, 0);
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.ic_back_white);
        frameLayout.addView(imageView, params);
        // Being a child of the decor view, the overlay draws above the activity content, including
        // the web page.
        rootView.addView(frameLayout, rootParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the activity directly, not through the presenter's back handling that
                // onBackPressed uses.
                finish();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the launching intent carries no "key_share_info" extra.
        mShareInfo = (ShareInfo) getIntent().getSerializableExtra("key_share_info");
        // Built before any early finish, so mPresenter is set whenever onBackPressed can run.
        mPresenter = new FZWebViewPresenter((FZWebViewContract.View) mFragment, mUrl);
        FZSystemBarUtils.setStatusBarAlpha(this, 1.0f);
        // Colour 0 as an ARGB int is fully transparent.
        FZSystemBarUtils.setStatusBarColor(this, 0, 0.0f);
        mToolbar.setVisibility(View.GONE);
        hideToolbar();
        // With no URL there is nothing to load; returning here also skips the logging and the
        // scheme check.
        if (TextUtils.isEmpty(mUrl)) {
            finish();
            return;
        }
        FZLogger.debug(TAG, "mUri == " + mUrl);
        FZLogger.debug(TAG, "跳转来源 == " + getJumpFrom());
        // If the presenter treats the URL as a scheme and reports it handled, the page is not
        // needed and the activity closes; otherwise the fragment stays on screen.
        if (!TextUtils.isEmpty(mUrl) && mPresenter.isScheme(mUrl)) {
            if (mPresenter.handlerScheme(this, mUrl)) {
                finish();
                return;
            }
        }
    }

    /**
     * The body is empty, so nothing is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity closes on back only if the presenter closes it.
        mPresenter.onBackPressed();
    }

    @Override
    public void initData() {
        super.initData();
        // Fills the @Autowired fields mUrl and mTitle from the routed extras.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
