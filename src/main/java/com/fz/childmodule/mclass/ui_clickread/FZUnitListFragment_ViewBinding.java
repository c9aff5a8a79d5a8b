/*
 * Connects three views of FZUnitListFragment by resource id and clears them again on unbind. The
 * constructor looks each view up with ButterKnife's findRequiredViewAsType, which fails when a
 * view is absent or has the wrong type. unbind may be called only once per binding.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZUnitListFragment_ViewBinding implements Unbinder {

    /**
     * A static hook that PatchProxy checks at the start of unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZUnitListFragment target;

    @UiThread
    public FZUnitListFragment_ViewBinding(FZUnitListFragment target, View source) {
        this.target = target;

        target.mRefreshViewCourse = Utils.findRequiredViewAsType(source, R.id.refresh_view_course, "field 'mRefreshViewCourse'", SwipeRefreshRecyclerView.class);
        target.mLlNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'mLlNext'", LinearLayout.class);
        target.mTvsentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'mTvsentence'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // When PatchProxy reports the call as supported, unbind returns at once and clears
        // nothing.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13702, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FZUnitListFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshViewCourse = null;
        target.mLlNext = null;
        target.mTvsentence = null;
    }
}
