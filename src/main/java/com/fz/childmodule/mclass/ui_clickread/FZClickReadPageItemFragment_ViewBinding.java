/*
 * Binds the two views of a click-read page fragment from its root view into the fragment's fields,
 * and clears them again on unbind. The constructor fills layoutRoot and imgBg by id. unbind nulls
 * both fields and drops the fragment reference, so each binding can be cleared once.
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

public class FZClickReadPageItemFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZClickReadPageItemFragment target;

    @UiThread
    public FZClickReadPageItemFragment_ViewBinding(FZClickReadPageItemFragment target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or the view is not a RelativeLayout; the quoted
        // text names the field in that error.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports the call as supported, patched code has handled unbind and the
        // fields are left as they are.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13507, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZClickReadPageItemFragment target = this.target;
        // The first unbind clears target just below, so a second call lands here and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutRoot = null;
        target.imgBg = null;
    }
}
