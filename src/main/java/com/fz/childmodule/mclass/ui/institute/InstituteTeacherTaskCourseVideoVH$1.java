/*
 * Click handler bound to one row's check image. It flips the selection flag stored on that row's
 * catalogue entry and shows the new state on the image. It then reports the row position and the
 * new state to the view holder's listener. It holds the holder, the entry and the position
 * captured at bind time, so each bind installs a fresh handler for the row's current item.
 */
package com.fz.childmodule.mclass.ui.institute;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InstituteTeacherTaskCourseVideoVH$1 implements View.OnClickListener {

    
    public static ChangeQuickRedirect changeQuickRedirect;
    public final InstituteTeacherTaskCourseVideoVH vh;
    public final FZTeacherTaskDetail.CatalogueInfos infos;
    public final int position;

    public InstituteTeacherTaskCourseVideoVH$1(InstituteTeacherTaskCourseVideoVH vh, FZTeacherTaskDetail.CatalogueInfos infos, int position) {
        this.vh = vh;
        this.infos = infos;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a hot patch is installed, PatchProxy may take over this call. If it reports the
        // call as supported, the body below is skipped, but the click is still tracked.
        if(changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11206, new Class[]{View.class}, Void.TYPE);
            if(result.isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }

        // The image gets the negation of the old flag before the flag itself is flipped, so both
        // end with the same value. For example, an unselected entry makes the image selected, then
        // sets isSelected to true.
        this.vh.checkImage.setSelected(!this.infos.isSelected);
        FZTeacherTaskDetail.CatalogueInfos selectedInfos = this.infos;
        selectedInfos.isSelected = !selectedInfos.isSelected;
        if(this.vh.listener != null) {
            this.vh.listener.onSelect(this.position, selectedInfos.isSelected);
        }

        // Click tracking runs after the listener on this path, matching the patched path above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
