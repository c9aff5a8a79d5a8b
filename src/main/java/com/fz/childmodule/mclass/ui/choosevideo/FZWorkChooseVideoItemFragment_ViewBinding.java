/*
 * Binds FZWorkChooseVideoItemFragment's recycler view from the inflated layout and clears it again
 * on unbind. lyaoutRoot is looked up only so that a layout missing it fails at bind time. unbind
 * may run once; clearing target first makes a second call throw.
 */
package com.fz.childmodule.mclass.ui.choosevideo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZWorkChooseVideoItemFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZWorkChooseVideoItemFragment target;

    @UiThread
    public FZWorkChooseVideoItemFragment_ViewBinding(FZWorkChooseVideoItemFragment target, View source) {
        this.target = target;

        target.mRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
        // The lookup only checks that lyaoutRoot exists and is a LinearLayout; its result is
        // discarded, so no field is set.
        Utils.findRequiredViewAsType(source, R.id.lyaoutRoot, "field 'lyaoutRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a Robust patch handles unbind, the clearing below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10453, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10453, new Class[]{}, Void.TYPE);
            return;
        }
        FZWorkChooseVideoItemFragment target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshRecyclerView = null;
    }
}
