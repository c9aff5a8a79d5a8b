/*
 * Hosts a NewWordsFragment with the toolbar hidden and dark mode on, and pairs that fragment with
 * an FZNewWordsPresenter backed by a new DubModel. Callers start it through createIntent, which
 * stores the from value as an extra.
 */
package com.fz.childmodule.dubbing.nwords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.nwords.contract.FZNewWordsContract;
import com.fz.childmodule.dubbing.nwords.presenter.FZNewWordsPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewWordsActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context, String from) {
        if (PatchProxy.isSupport(new Object[]{context, from}, null, changeQuickRedirect, true, 5088, new Class[]{Context.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, from}, null, changeQuickRedirect, true, 5088, new Class[]{Context.class, String.class}, Intent.class);
        }
        // The extra is stored under the key "from", and anything reading this intent must use the
        // same key.
        return CommonHelper.createExtraIntent(context, NewWordsActivity.class, "from", from);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5089, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setDarkMode(true);
        hideToolbar();
        // Runs after super.onCreate because mFragment is read here and must by then implement
        // FZNewWordsContract.View, otherwise the cast throws ClassCastException. The presenter is
        // not kept in any field of this activity.
        new FZNewWordsPresenter((FZNewWordsContract.View) mFragment, new DubModel());
    }

    @Override
    public NewWordsFragment createFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5090, new Class[0], NewWordsFragment.class)) {
            return (NewWordsFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5090, new Class[0], NewWordsFragment.class);
        }
        // Returns a new fragment on each call. Its type must match the cast to
        // FZNewWordsContract.View in onCreate.
        return new NewWordsFragment();
    }

    @Override
    public int getStatusColor() {
        return R.color.status_cc_e8fff8;
    }
}
