/*
 * Hosts the sign-in screen. createFragment supplies a FZSignInFragment as the content. onCreate
 * hides the toolbar, sets the status bar's alpha and colour and turns dark mode off, then connects
 * a FZSignInPresenter to that fragment with a new HomeModel. getStartIntent builds the explicit
 * intent that callers use to open this activity.
 */
package com.fz.module.main.signIn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.module.main.R;
import com.fz.module.main.net.HomeModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZSignInActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Intent getStartIntent(Context context) {
        // Static patch hook (the static flag is true, and there is no instance). A patched intent
        // is returned in place of the default one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 34012, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, FZSignInActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34013, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 1.0f);
        FZSystemBarUtils.setStatusBarColor(this, 0, 0f);
        setDarkMode(false);
        // mFragment is expected to be the FZSignInFragment from createFragment. The cast throws
        // unless it implements FZSignInContract.View.
        FZSignInContract.View signInView = (FZSignInContract.View) mFragment;
        // The presenter is not stored in a field here; it is created with the fragment's view and
        // its own HomeModel.
        new FZSignInPresenter(signInView, new HomeModel());
    }

    @Override
    public Fragment createFragment() {
        // Outer patch hook for the base-class method; if it is patched, its fragment is used as
        // is.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34015, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch hook for the typed factory step. It is checked only when the outer hook
        // did not handle the call.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34014, new Class[0], FZSignInFragment.class);
        if (fragmentResult.isSupported) {
            return (FZSignInFragment) fragmentResult.result;
        }
        return new FZSignInFragment();
    }

    @Override
    public int getStatusColor() {
        // Colour resource used for the status bar.
        return R.color.m_main_translucent;
    }
}
