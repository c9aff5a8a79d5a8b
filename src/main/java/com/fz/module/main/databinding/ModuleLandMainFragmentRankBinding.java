/*
 * Wraps no inflated views; the root View reported through ViewBinding is produced by a Robust
 * patch through PatchProxy.proxy, called with this instance, no parameter types and View as the
 * expected return type.
 */
package com.fz.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleLandMainFragmentRankBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32851, new Class[0], View.class);
        return proxy.isSupported ? (View) proxy.result : null;
    }
}
