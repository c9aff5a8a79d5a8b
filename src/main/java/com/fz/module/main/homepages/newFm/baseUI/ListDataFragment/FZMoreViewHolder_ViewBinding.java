/*
 * Binds and releases the two footer views of FZMoreViewHolder. The constructor looks up the
 * progress bar and the no-more text in the source view and stores them on the holder, and unbind
 * clears them again. findRequiredViewAsType throws at bind time if either id is missing or has
 * another view type.
 */
package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMoreViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZMoreViewHolder target;

    @UiThread
    public FZMoreViewHolder_ViewBinding(FZMoreViewHolder target, View source) {
        this.target = target;
        target.mProgressBar = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mTvNoMore = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_no_more, "field 'mTvNoMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33206, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMoreViewHolder target = this.target;
        // unbind runs once per binding; a second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the holder fields, so a repeat call is caught by the check
        // above.
        this.target = null;
        target.mProgressBar = null;
        target.mTvNoMore = null;
    }
}
