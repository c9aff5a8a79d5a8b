/*
 * Attaches the level picker's RecyclerView from its layout to the holder in the constructor and
 * detaches it in unbind. unbind throws if the binding was already cleared.
 */
package com.fz.module.main.rank.viewHolder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankLevelVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZRankLevelVH target;

    @UiThread
    public FZRankLevelVH_ViewBinding(FZRankLevelVH target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33961, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZRankLevelVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only the holder's field is cleared; any adapter the holder already set on the
        // RecyclerView stays attached to that view.
        target.recyclerView = null;
    }
}
