/*
 * Implements ViewBinding with no view fields and no inflate method; its root view comes solely
 * from the Robust redirect in getRoot.
 */
package com.fz.childmodule.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleVipareaDialogVipActivityBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public final View getRoot() {
        // When the redirect reports the call unsupported, isSupported is false and the method ends
        // by returning null.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25820, new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return null;
    }
}
