/*
 * Click handler for a dubbing row's check icon, created on each bind with the holder, the row
 * position and the bound FZDubbingCourseBean.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FunDubListItemVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FunDubListItemVH holder;
    public final int position;
    public final FZDubbingCourseBean item;

    public FunDubListItemVH$1(FunDubListItemVH holder, int position, FZDubbingCourseBean item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Under a Robust patch the patched body runs instead, but the click is still sent to the
        // analytics helper.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16079, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The inverted flag is only proposed to the callback and the bean is not changed here. If
        // isSelected is true, the callback receives false and must update the bean and rebind for
        // the icon to follow.
        boolean selected = !this.item.isSelected;
        // The callback is the dubbing list fragment's listener; its check handling runs there.
        this.holder.callback.onCheckClick(this.position, selected);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
