/*
 * Binds ReportFragment's views from the inflated layout. The constructor finds img_float,
 * layout_root, img_loading and layoutContent by id, assigns them to the fragment's fields, and
 * routes img_float clicks through a debouncing listener to onViewClicked. unbind undoes all of
 * this and may be called only once; ReportFragment calls it from onDestroyView through its
 * Unbinder.
 */
package com.fz.childmodule.studynavigation.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.GifImageView;

public class ReportFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    public ReportFragment target;
    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    public View imgFloatView;

    @UiThread
    public ReportFragment_ViewBinding(final ReportFragment reportFragment, View view) {
        this.target = reportFragment;
        // The description string names the field and the method that need this view, and it
        // appears in the error if the id is missing from the layout.
        View findRequiredView = Utils.findRequiredView(view, R.id.img_float, "field 'mImgFloat' and method 'onViewClicked'");
        reportFragment.mImgFloat = Utils.castView(findRequiredView, R.id.img_float, "field 'mImgFloat'", ImageView.class);
        this.imgFloatView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24301, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                reportFragment.onViewClicked(view);
            }
        });
        reportFragment.mLayoutRoot = Utils.findRequiredView(view, R.id.layout_root, "field 'mLayoutRoot'");
        reportFragment.mImgLoading = Utils.findRequiredViewAsType(view, R.id.img_loading, "field 'mImgLoading'", GifImageView.class);
        reportFragment.mLayoutContent = Utils.findRequiredViewAsType(view, R.id.layoutContent, "field 'mLayoutContent'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReportFragment reportFragment = this.target;
        if (reportFragment != null) {
            // The fields are nulled so that delayed callbacks in the fragment can detect that the
            // views are gone.
            this.target = null;
            reportFragment.mImgFloat = null;
            reportFragment.mLayoutRoot = null;
            reportFragment.mImgLoading = null;
            reportFragment.mLayoutContent = null;
            this.imgFloatView.setOnClickListener(null);
            this.imgFloatView = null;
            return;
        }
        // A second unbind call fails here because target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
