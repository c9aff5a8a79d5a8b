/*
 * Opens a URL in a web view fragment. The static createJump builders pack the URL, an optional
 * title and optional share info into a jump, and onCreate reads them back, preferring the intent's
 * data string whenever the intent carries a scheme. The URL goes to an FZWebViewPresenter bound to
 * the fragment. Both title-bar buttons and the system back key first run the fragment's pending
 * save callback if one exists, and otherwise go to the presenter or close the activity.
 */
package com.fz.childdubbing.webview.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childdubbing.webview.presenter.FZWebViewPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.javabean.ShareInfo;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.module.main.HomeTabFragment;

@Route(path = "/globalrouter/webviewactivity")
public class FZWebViewActivity extends FZBaseFragmentActivity<FZWebViewFragment> {
    public static final String TAG = "FZWebViewActivity";
    public static final String KEY_URL = "key_url";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_SHARE_INFO = "key_share_info";
    @Autowired(name = KEY_URL, required = true)
    public String mUrl;
    @Autowired(name = KEY_TITLE)
    public String mTitle;


    public FZWebViewPresenter mPresenter;
    public ShareInfo mShareInfo;

    public static OriginJump createJump(Context context, String url) {
        return createJump(context, url, null);
    }

    public static OriginJump createJump(Context context, String url, @Nullable String title) {
        return createJump(context, url, title, null);
    }

    /**
     * Both shorter overloads end here, passing null for a missing title and share info.
     */
    public static OriginJump createJump(Context context, String url, @Nullable String title, ShareInfo info) {
        return CommonHelper.originJumpWithString(context, FZWebViewActivity.class,
                KEY_URL, url).putString(KEY_TITLE, title).putSerializable(KEY_SHARE_INFO, info);
    }

    @Override
    public void initData() {
        super.initData();
        // Fills mUrl and mTitle from the extras named by their @Autowired keys.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShareInfo = (ShareInfo) getIntent().getSerializableExtra(KEY_SHARE_INFO);

        mImgTitleLeft.setVisibility(View.VISIBLE);
        mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pending save callback takes priority over navigating back through the
                // presenter.
                if (mFragment.getSaveCallback() != null) {
                    mFragment.saveCallback();
                } else {
                    mPresenter.onBackPressed();
                }

            }
        });

        // Unlike the first button, this one finishes the activity directly unless a save callback
        // is pending.
        mImgTitleLeftSecond.setVisibility(View.VISIBLE);
        mImgTitleLeftSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFragment.getSaveCallback() != null) {
                    mFragment.saveCallback();
                } else {
                    finish();
                }
            }
        });

        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }

        // When the activity is launched from a URI with a scheme, the full data string replaces
        // the injected URL.
        if (!TextUtils.isEmpty(getIntent().getScheme())) {
            mUrl = getIntent().getDataString();
        }
        // The presenter is built before the empty-URL check, so mPresenter is already set even
        // when the activity finishes at that check.
        mPresenter = new FZWebViewPresenter(mFragment, mUrl);
        // The presenter is told whether a native title was supplied, which is true only for a
        // non-empty mTitle.
        mPresenter.setHasNativeTitle(!TextUtils.isEmpty(mTitle));

        if (TextUtils.isEmpty(mUrl)) {
            finish();
            return;
        }

        // The task page gets no toolbar, a transparent status bar and dark status-bar fonts.
        if (mUrl.equals(HomeTabFragment.taskUrl)) {
            hideToolbar();
            FZSystemBarUtils.setStatusBarDarkFont(mActivity);
            FZSystemBarUtils.setStatusBarColor(this, 0, 0);//状态栏颜色变为透明
            setDarkMode(false);
        }

        FZLogger.debug(TAG,"mUrl == " +  mUrl);
        FZLogger.debug(TAG,"跳转来源 == " + getJumpFrom());
        if (!TextUtils.isEmpty(mUrl)) {
            // Because of short-circuiting, handlerScheme runs only for scheme URLs. When it
            // returns true, the scheme has been handled and no page stays open.
            if (mPresenter.isScheme(mUrl) && mPresenter.handlerScheme(this, mUrl)) {
                finish();
            }
        }

    }

    /**
     * Not calling super means nothing is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to both the fragment and the share proxy, so each can react to its own
        // request codes.
        mFragment.onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        if (mFragment.getSaveCallback() != null) {
            mFragment.saveCallback();
        } else {
            mPresenter.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public FZWebViewFragment createFragment() {
        return FZWebViewFragment.newInstance();
    }
}
