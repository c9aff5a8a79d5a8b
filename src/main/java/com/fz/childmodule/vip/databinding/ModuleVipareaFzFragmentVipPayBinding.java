/*
 * Implements ViewBinding without stored views or an inflate method; getRoot obtains its root only
 * from the Robust redirect.
 */
package com.fz.childmodule.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleVipareaFzFragmentVipPayBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public final View getRoot() {
        // The redirect's View is returned when isSupported is true; otherwise control falls
        // through and getRoot returns null.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25860, new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return null;
    }
}
