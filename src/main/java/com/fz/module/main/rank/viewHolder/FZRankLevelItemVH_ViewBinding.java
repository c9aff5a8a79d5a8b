/*
 * Binds the level row holder's one name text view from the row layout in the constructor and
 * clears it in unbind. unbind nulls the target first, so calling it a second time throws
 * IllegalStateException.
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

public class FZRankLevelItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZRankLevelItemVH target;

    @UiThread
    public FZRankLevelItemVH_ViewBinding(FZRankLevelItemVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the layout has no view
        // with this id or that view is not a TextView.
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33950, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZRankLevelItemVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only the holder's reference is cleared; the view itself is left untouched.
        target.textName = null;
    }
}
