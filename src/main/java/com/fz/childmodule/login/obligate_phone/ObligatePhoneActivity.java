/*
 * Hosts the reserve-phone screen routed at /login/router/obligate_phone: a single
 * ObligatePhoneFragment under a white title bar. The two flags arrive as intent extras, put either
 * by createIntent or by an ARouter navigation. onCreate injects them into the fields and then
 * passes them, with the fragment as view, to a new ObligatePhonePresenter.
 */
package com.fz.childmodule.login.obligate_phone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.activity.SimpleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 预留手机号页面
 */
@Route(path = "/login/router/obligate_phone")
public class ObligatePhoneActivity extends SimpleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否第三方登陆类型
     */
    private static final String KEY_IS_THIRD_LOGIN_TYPE = "key_is_third_login_type";
    /**
     * Public, so code outside this class can name the tie-up extra; the login-type key is private.
     */
    public static final String KEY_TIE_UP_THIRD_TYPE = "key_tie_up_third_type";

    /**
     * Filled from the extra with the same key by ARouter.inject in onCreate; it stays false if
     * that extra is absent.
     */
    @Autowired(name = KEY_IS_THIRD_LOGIN_TYPE)
    public boolean mIsThirdLoginType;

    @Autowired(name = KEY_TIE_UP_THIRD_TYPE)
    public int mTieUpType;

    public static Intent createIntent(Context context, boolean isThirdLoginType, int tieUpType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isThirdLoginType ? (byte) 1 : (byte) 0), new Integer(tieUpType)}, null, changeQuickRedirect, true, 7950, new Class[]{Context.class, Boolean.TYPE, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // The keys match the @Autowired names, so the injection in onCreate reads exactly these
        // two values back.
        Intent i = new Intent(context, ObligatePhoneActivity.class);
        i.putExtra(KEY_IS_THIRD_LOGIN_TYPE, isThirdLoginType);
        i.putExtra(KEY_TIE_UP_THIRD_TYPE, tieUpType);
        return i;
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7953, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createObligateFragment();
    }

    private ObligatePhoneFragment createObligateFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7951, new Class[0], ObligatePhoneFragment.class);
        if (result.isSupported) {
            return (ObligatePhoneFragment) result.result;
        }
        return new ObligatePhoneFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7952, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before the presenter is built below, because the presenter reads both injected
        // fields; otherwise it would get false and 0.
        ARouter.getInstance().inject(this);
        // Sets a transparent, white status bar with dark icons, so the icons stay visible against
        // the white title bar set below.
        FZSystemBarUtils.setStatusBarAlpha(ObligatePhoneActivity.this, 0);
        FZSystemBarUtils.setStatusBarColor(ObligatePhoneActivity.this, Color.WHITE, 0);
        FZSystemBarUtils.setStatusBarDarkFont(ObligatePhoneActivity.this);

        backButton.bindActivity(this);
        backButton.setBackgroundColor(Color.WHITE);
        backButton.setDividerVisibile(false);
        setTitle("预留手机");

        // ObligatePhoneFragment, the type createFragment returns, implements
        // ObligatePhoneContract.View, which this cast needs.
        new ObligatePhonePresenter((ObligatePhoneContract.View) fragment, mIsThirdLoginType, mTieUpType);
    }
}
