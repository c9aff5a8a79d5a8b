/*
 * ButterKnife binding for AlbumCourseListVH: the constructor looks up the root layout, title and
 * list views in the inflated view and wires the close button to target.onClick through a
 * debouncing listener; unbind clears all of it.
 */
package com.fz.childmodule.dubbing.album.view;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlbumCourseListVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AlbumCourseListVH target;
    public View imgCloseView;

    @UiThread
    public AlbumCourseListVH_ViewBinding(AlbumCourseListVH target, View view) {
        this.target = target;
        // Each findRequired call throws if the id is missing or the view has another type, so the
        // layout must contain all four views.
        target.layoutRoot = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
        target.textTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.swipe_refresh_view = (SwipeRefreshRecyclerView) Utils.findRequiredViewAsType(view, R.id.swipe_refresh_view, "field 'swipe_refresh_view'", SwipeRefreshRecyclerView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.imgClose, "method 'onClick'");
        this.imgCloseView = findRequiredView;
        // The debouncing listener ignores repeated clicks in quick succession, so fast taps on
        // close reach onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1995, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AlbumCourseListVH target = this.target;
        // Unbind clears the target's view fields and the close listener, then drops the target; a
        // second unbind finds target null and throws.
        if (target != null) {
            this.target = null;
            target.layoutRoot = null;
            target.textTitle = null;
            target.swipe_refresh_view = null;
            this.imgCloseView.setOnClickListener(null);
            this.imgCloseView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
