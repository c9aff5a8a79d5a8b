/*
 * Does the ButterKnife lookup for FZTitleFansVH directly: the constructor requires tv_title to be
 * a TextView in the header layout and stores it, and unbind clears it.
 */
package com.fz.childmodule.mine.fans;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTitleFansVH_ViewBinding implements Unbinder {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZTitleFansVH target;

    @UiThread
    public FZTitleFansVH_ViewBinding(FZTitleFansVH target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17924, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTitleFansVH target = this.target;
        // Throws on a second unbind, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
    }
}
