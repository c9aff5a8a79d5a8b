/*
 * Binds a page fragment's root layout and background image from a source view, and clears those
 * two fields again on unbind.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClickDoReadPageItemFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FZClickDoReadPageItemFragment target;

    @UiThread
    public FZClickDoReadPageItemFragment_ViewBinding(FZClickDoReadPageItemFragment target, View source) {
        this.target = target;

        // Each lookup fails at construction if the id is missing or the view has another type.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When this proxy call reports isSupported, unbind returns at once and leaves the bindings
        // in place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZClickDoReadPageItemFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind throws instead of running
        // twice.
        this.target = null;

        target.layoutRoot = null;
        target.imgBg = null;
    }
}
