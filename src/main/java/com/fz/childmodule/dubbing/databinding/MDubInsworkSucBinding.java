/*
 * Implements ViewBinding with getRoot alone, which passes the call to PatchProxy under index 3050
 * and returns the patch's View when the result reports it is supported.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MDubInsworkSucBinding implements ViewBinding {
    /**
     * Static hook passed to PatchProxy; never assigned here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;



    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult __patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3050, new Class[0], View.class);
        if (__patchResult.isSupported) {
            return (View) __patchResult.result;
        }
        return null;
    }
}
