/*
 * Binds ReportDurationVH's histogram view and releases it. The constructor finds the view by id in
 * the source view and assigns it to the holder; unbind clears that field. unbind may run once
 * only, since it nulls target and a second call throws IllegalStateException.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.report.HistogramView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportDurationVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ReportDurationVH target;

    @UiThread
    public ReportDurationVH_ViewBinding(ReportDurationVH target, View source) {
        this.target = target;

        // Fails with an error naming the field if the id is missing or the view is not a
        // HistogramView.
        target.histogramview = Utils.findRequiredViewAsType(source, R.id.histogramview, "field 'histogramview'", HistogramView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24350, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReportDurationVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.histogramview = null;
    }
}
