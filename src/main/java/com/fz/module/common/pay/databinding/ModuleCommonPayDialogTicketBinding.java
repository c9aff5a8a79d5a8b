/*
 * A ViewBinding holding no views; its only member, getRoot, takes its root view from
 * PatchProxy.proxy via changeQuickRedirect.
 */
package com.fz.module.common.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCommonPayDialogTicketBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    @NonNull
    public View getRoot() {
        // The proxied result is used only when isSupported is set; without it, null is returned.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31885, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return null;
    }
}
