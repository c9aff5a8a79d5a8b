/*
 * Hosts the school-home fragment with the toolbar hidden and, after the base onCreate, wires it to
 * a new FZSchoolHomePresenter backed by a fresh ClassModel.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import android.os.Bundle;

import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SchoolHomeActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public FZSchoolHomeFragment createFragment() {
        // A Robust patch may supply the fragment; otherwise a new FZSchoolHomeFragment is built.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12151, new Class[0], FZSchoolHomeFragment.class);
        if (result.isSupported) {
            return (FZSchoolHomeFragment) result.result;
        }
        return FZSchoolHomeFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12150, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        hideToolbar();
        // The presenter is built after super.onCreate and casts mFragment, so the fragment must
        // implement FZSchoolHomeContract.View or a ClassCastException is thrown.
        new FZSchoolHomePresenter((FZSchoolHomeContract.View) mFragment, new ClassModel());
    }
}
