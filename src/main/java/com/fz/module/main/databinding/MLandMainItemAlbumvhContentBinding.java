/*
 * Implements ViewBinding for one layout without holding any view, so getRoot's result comes from a
 * Robust patch when one takes the call and is null otherwise.
 */
package com.fz.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MLandMainItemAlbumvhContentBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // android.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32599, new Class[0], View.class);
        // A patch that reports this call supported supplies the root View, which is cast and
        // returned.
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return null;
    }
}
