/*
 * Connects the dialog's annotated fields to views in its layout and sends clicks on the close icon
 * to onViewClicked through a debouncing listener. The constructor fills every field once, and
 * unbind clears them all and detaches the click listener. A second unbind fails.
 */
package com.fz.childmodule.studynavigation.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportBottomDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ReportBottomDialog target;
    public View closeIconView;

    @UiThread
    public ReportBottomDialog_ViewBinding(ReportBottomDialog reportBottomDialog) {
        // Uses the dialog window's decor view as the search root, so the content view must already
        // be set when this runs.
        this(reportBottomDialog, reportBottomDialog.getWindow().getDecorView());
    }

    @UiThread
    public ReportBottomDialog_ViewBinding(final ReportBottomDialog target, View source) {
        this.target = target;

        View view;
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // One lookup serves both the field and the click handler; the view is kept so unbind can
        // remove the listener.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
        target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
        this.closeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24283, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        // Required lookups fail at bind time if the layout lacks an id, rather than leaving a null
        // field.
        target.mLayoutRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'");
    }

    @CallSuper
    public void unbind() {
        // If a patch handles the call, nothing is cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24282, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReportBottomDialog target = this.target;
        // target is nulled before the fields are cleared, so a repeated call fails here instead of
        // clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvCount = null;
        target.mTvTitle = null;
        target.mImgClose = null;
        target.mRvContent = null;
        target.mLayoutRoot = null;

        this.closeIconView.setOnClickListener(null);
        this.closeIconView = null;
    }
}
