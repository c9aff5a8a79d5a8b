/*
 * Click handler for the activity's right title button that opens the filter-tag panel. On the
 * first click it builds an FZFilterTagVH in multi-select mode with the activity's fragment as its
 * listener, attaches it to the root view, binds the presenter's filter tags and takes the current
 * title text as its label; the holder is stored on the activity, so later clicks only show it.
 */
package com.fz.childmodule.match.ui;

import android.view.View;

import com.fz.childmodule.match.vh.FZFilterTagVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZPickFilterCourseActivity$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPickFilterCourseActivity activity;

    public FZPickFilterCourseActivity$1(FZPickFilterCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8886, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        FZPickFilterCourseActivity activity = this.activity;
        // Shows the filter panel, creating it on first use.
        if (!PatchProxy.proxy(new Object[0], activity, FZPickFilterCourseActivity.changeQuickRedirect, false, 8882, new Class[0], void.class).isSupported) {
            if (activity.filterTagHolder == null) {
                // The cast requires the activity's fragment to implement FilterTagListener.
                FZFilterTagVH holder = new FZFilterTagVH((FZFilterTagVH.FilterTagListener) activity.mFragment);
                activity.filterTagHolder = holder;
                holder.multiSelect = true;
                holder.attachTo(activity.rootView);
                activity.filterTagHolder.hide();
                activity.filterTagHolder.bindTags(activity.presenter.filterTags, 0);
                activity.filterTagHolder.label = activity.mTvTitle.getText().toString();
            }
            activity.filterTagHolder.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
