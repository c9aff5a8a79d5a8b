/*
 * Implements the ViewBinding root lookup for an item layout, with getRoot passing through
 * PatchProxy and using its result when the proxy supports the call.
 */
package com.fz.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * fz_item_fm_module_title.xml
 */
public final class FzItemFmModuleTitleBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public View getRoot() {
        // No arguments are forwarded because getRoot takes none, and View.class tells the proxy
        // what type to return.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32483, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        } else {
            return null;
        }
    }
}
