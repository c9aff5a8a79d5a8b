/*
 * Binds the search placeholder's mEmptyView field to the layout_empty view and clears it again on
 * unbind. The constructor fails with IllegalStateException if source has no such view or if the
 * view is not a LinearLayout. unbind may run only once, because it clears target first and throws
 * when target is already null.
 */
package com.fz.childmodule.mine.collection.view.viewHolder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSearchEmptyVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FZSearchEmptyVH target;

    @UiThread
    public FZSearchEmptyVH_ViewBinding(FZSearchEmptyVH target, View source) {
        this.target = target;

        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16982, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSearchEmptyVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the field is cleared; no listeners were set, so there is nothing to detach.
        target.mEmptyView = null;
    }
}
