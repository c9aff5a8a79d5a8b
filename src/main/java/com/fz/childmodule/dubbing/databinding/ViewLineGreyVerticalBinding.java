/*
 * A view binding that holds no views. Its getRoot returns null directly, without any PatchProxy
 * lookup.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;

public final class ViewLineGreyVerticalBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
