/*
 * Item view binding for an error row whose getRoot first consults PatchProxy and returns the
 * patch's view when the patch reports the call as handled.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 错误item
 */
public final class MDubItemErrorBinding implements ViewBinding {

    /**
     * Patch hook that getRoot passes to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    @Override
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3063, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return null;
    }
}
