/*
 * Hosts MyClassFragment as the only fragment of a screen and ties the login and share proxies to
 * the activity's lifecycle. createJump builds the OriginJump that opens this activity, and
 * createFragment supplies the fragment it shows. onCreate styles the status bar after the base
 * setup. onActivityResult and onNewIntent pass what they receive on to ShareProxy, and onDestroy
 * detaches both proxy singletons. Each method first asks PatchProxy whether a redirect handles the
 * call, and runs its own body only when the result is not supported.
 */
package com.fz.childmodule.mclass.ui.myclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.loginshare.login.LoginProxy;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MyClassActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OriginJump createJump(Context context) {
        // PatchProxy is asked with this static call's argument and parameter type; a supported
        // result is returned in place of the jump built below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 11586, new Class[]{Context.class}, OriginJump.class);
        if (proxy.isSupported) {
            return (OriginJump) proxy.result;
        }
        return new OriginJump(context, MyClassActivity.class);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11592, new Class[0], BaseFragment.class);
        if (proxy.isSupported) {
            return (BaseFragment) proxy.result;
        }
        // A second PatchProxy check covers building the fragment itself, so the result is either
        // the redirected fragment or a new MyClassFragment.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11588, new Class[0], MyClassFragment.class);
        return proxy2.isSupported ? (MyClassFragment) proxy2.result : new MyClassFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 11587, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            // Dark status-bar text is set first, then the bar colour; -1 is the ARGB int for
            // opaque white.
            FZSystemBarUtils.setStatusBarDarkFont(this);
            FZSystemBarUtils.setStatusBarColor(this, -1, 0.0F);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11591, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Both proxies are process-wide singletons, so this activity is detached from them
            // after the base teardown has run.
            LoginProxy.getInstance().detach();
            ShareProxy.getInstance().detach();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {Integer.TYPE, Integer.TYPE, Intent.class};
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 11590, clsArr, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, intent);
            // Results that come back to this activity reach ShareProxy only through this call,
            // after the base handling.
            ShareProxy.getInstance().onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 11589, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            super.onNewIntent(intent);
            // A new intent delivered to this running activity is handed to ShareProxy as an
            // activity result with request and result codes of 0.
            ShareProxy.getInstance().onActivityResult(0, 0, intent);
        }
    }
}
