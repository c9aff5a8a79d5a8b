/*
 * Binds FZSearchWordVH's two text fields to views of an inflated layout and clears them again. The
 * constructor looks up each view by id as a TextView, and unbind nulls the fields and the target
 * reference.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSearchWordVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZSearchWordVH target;

    @UiThread
    public FZSearchWordVH_ViewBinding(FZSearchWordVH target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is absent or not a TextView, naming the field
        // in its message.
        target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
        target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSearchWordVH target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRank = null;
        target.mTvWord = null;
    }
}
