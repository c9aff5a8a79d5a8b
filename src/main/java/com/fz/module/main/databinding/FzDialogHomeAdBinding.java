/*
 * ViewBinding exposing only getRoot, which consults the Robust patch proxy before anything else
 * and returns the View that a supporting patch provides.
 */
package com.fz.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FzDialogHomeAdBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    @Override
    public View getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32423, new Class[0], View.class);
        // The proxy's isSupported flag selects the patched View over the rest of the method.
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return null;
    }
}
