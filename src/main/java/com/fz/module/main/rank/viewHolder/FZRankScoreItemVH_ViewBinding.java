/*
 * Binding for FZRankScoreItemVH: the constructor stores the target and performs a required
 * textRank lookup in the source tree, and unbind goes through the Robust PatchProxy check.
 */
package com.fz.module.main.rank.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankScoreItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the holder passed to the constructor.
     */
    public FZRankScoreItemVH target;

    @UiThread
    public FZRankScoreItemVH_ViewBinding(final FZRankScoreItemVH target, View source) {
        this.target = target;

        // The result is not assigned to any field; ButterKnife's Utils throws
        // IllegalStateException here if textRank is absent or is not a TextView.
        Utils.findRequiredViewAsType(source, R.id.textRank, "field 'textRank'", TextView.class);
        // Binding this holder always fails after the view lookup.
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws unless a patch handles the call.
        if(!PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,33981,new Class[0],Void.TYPE).isSupported)
            throw new IllegalStateException("Bindings already cleared.");
    }
}
