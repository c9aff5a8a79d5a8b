/*
 * Activity that hosts a RegisterFragment and connects it to a new RegisterPresenter when it is
 * created.
 */
package com.fz.childmodule.login.register;

import android.os.Bundle;

import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RegisterActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7979, new Class[0],
                BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        // A second patch check can replace only the fragment construction; without one, a fresh
        // RegisterFragment is built on each call.
        PatchProxyResult result1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7978, new Class[0],
                RegisterFragment.class);
        return result1.isSupported ? (RegisterFragment) result1.result : new RegisterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7977,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and casts the hosted fragment to the view contract; the new
        // presenter is not kept in any field of this activity.
        new RegisterPresenter((RegisterContract.View) fragment);
    }
}
