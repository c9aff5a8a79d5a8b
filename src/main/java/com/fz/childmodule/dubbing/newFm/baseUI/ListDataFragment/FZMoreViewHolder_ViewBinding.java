/*
 * Binds the footer's progress bar and no-more text from the inflated view into the holder's
 * fields, and unbind sets them back to null. findRequiredViewAsType throws if an id is missing or
 * its view has another type. A second unbind throws because target is cleared on the first.
 */
package com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMoreViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose fields are bound; it is nulled on unbind and marks the bindings as cleared.
     */
    public FZMoreViewHolder target;

    @UiThread
    public FZMoreViewHolder_ViewBinding(FZMoreViewHolder target, View source) {
        this.target = target;

        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mTvNoMore = Utils.findRequiredViewAsType(source, R.id.tv_no_more, "field 'mTvNoMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4483, new Class[0], Void.TYPE).isSupported) {
        return;
    }
        FZMoreViewHolder target = this.target;
        // Clearing target before the fields makes a repeated unbind fail here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mTvNoMore = null;
    }
}
