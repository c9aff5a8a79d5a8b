/*
 * Launch point for the clock-in screen: createIntent builds the intent, the base activity calls
 * createFragment to get a FZClockInFragment, and onCreate hides the toolbar, makes the status bar
 * transparent and gives that fragment a new presenter backed by a HomeModel. Every method with a
 * PatchProxy.proxy call runs that call first. When the result isSupported, the call's value is
 * returned instead of running the body, or in onCreate the whole body is skipped.
 */
package com.fz.module.main.clockIn;

import com.fz.module.main.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.module.main.net.HomeModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZClockInActivity extends FZBaseFragmentActivity {
    /**
     * Passed to each PatchProxy.proxy call in this class to decide whether the method body is
     * replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZClockInActivity() {
    }

    public static Intent createIntent(Context context) {

        Class[] paramTypes = new Class[]{Context.class};
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 32205, paramTypes, Intent.class);
        return result.isSupported ? (Intent)result.result : new Intent(context, FZClockInActivity.class);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32208, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment)proxy.result;
        }
        // A second proxy check wraps the construction of the fragment itself, so the
        // FZClockInFragment can be supplied apart from the outer createFragment result.
        PatchProxyResult fragmentProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32207, new Class[0], FZClockInFragment.class);
        return fragmentProxy.isSupported ? (FZClockInFragment)fragmentProxy.result : new FZClockInFragment();
    }

    @Override
    public int getStatusColor() {
        return R.color.m_main_translucent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When this check is supported, super.onCreate is skipped as well, so the redirected
        // result must take over all of the activity's setup.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32206, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            hideToolbar();
            FZSystemBarUtils.setStatusBarAlpha(this, 1.0F);
            FZSystemBarUtils.setStatusBarColor(this, 0, 0.0F);
            setDarkMode(false);
            // Must follow super.onCreate, which is where mFragment gets created; the cast assumes
            // createFragment returned a FZClockInContract.View. The presenter is not kept here, so
            // it is expected to attach itself to the view.
            new FZClockInPresenter((FZClockInContract.View) mFragment, new HomeModel());

        }
    }
}
