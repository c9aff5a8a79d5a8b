/*
 * A view binding that holds no views. Its getRoot returns the PatchProxy result when that result
 * is supported, and null in every other case.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NewWordsSettingDialogBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public View getRoot() {
        // Without a supported patch result, execution falls through to the null return below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3425, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return null;
    }
}
