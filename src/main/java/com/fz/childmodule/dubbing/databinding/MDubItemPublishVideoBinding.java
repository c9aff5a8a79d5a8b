/*
 * Implements ViewBinding with no view fields, leaving getRoot as the only method, and lets the
 * Robust patch proxy answer that call first.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MDubItemPublishVideoBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3099, new Class[0], View.class);
        // Only a proxy result marked isSupported is used. That value is cast to View and handed
        // straight back to the caller.
        if (result.isSupported) {
            return (View) result.result;
        }
        return null;
    }
}
