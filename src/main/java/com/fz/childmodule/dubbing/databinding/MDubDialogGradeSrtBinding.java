/*
 * ViewBinding holding no views, whose getRoot yields a view solely through a Robust patch
 * registered in changeQuickRedirect.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MDubDialogGradeSrtBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public View getRoot() {
        // The empty arrays and false describe a no-argument instance call to the patch lookup.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2918, new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return null;
    }
}
