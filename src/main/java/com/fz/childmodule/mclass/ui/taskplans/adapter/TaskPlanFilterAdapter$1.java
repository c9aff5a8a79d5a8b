package com.fz.childmodule.mclass.ui.taskplans.adapter;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZTaskPlanCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Click handler for one filter row; it hands the picked row to the adapter's listener (the plans
 * list fragment), which updates the selection and reloads the filtered plans.
 */
public class TaskPlanFilterAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskPlanFilterAdapter adapter;
    public final FZTaskPlanCategory category;
    public final int position;

    public TaskPlanFilterAdapter$1(TaskPlanFilterAdapter adapter, int position, FZTaskPlanCategory category) {
        this.adapter = adapter;
        this.position = position;
        this.category = category;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13050, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is still tracked when a patch handles it.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        TaskPlanFilterAdapter.OnClickTypeListener listener = this.adapter.listener;
        if (listener != null) {
            // The type is read when the click happens, not when the row was bound. The plans
            // list fragment's listener updates its tabs and reloads the filtered plans.
            int type = this.adapter.type;
            listener.onClickPosition(type, this.position, this.category.id, type);
        }
        // Every click that is not handled by a patch is tracked here once, after the filter work.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
