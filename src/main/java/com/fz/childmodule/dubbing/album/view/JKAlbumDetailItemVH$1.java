/*
 * Click handler for one course row's check box: it flips that course's selection, shows the new
 * state on the holder's check image, then reports the click to Sensors analytics.
 */
package com.fz.childmodule.dubbing.album.view;

import android.view.View;

import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class JKAlbumDetailItemVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CourseDetail detail;
    public final JKAlbumDetailItemVH holder;

    public JKAlbumDetailItemVH$1(JKAlbumDetailItemVH jKAlbumDetailItemVH, CourseDetail courseDetail) {
        this.holder = jKAlbumDetailItemVH;
        this.detail = courseDetail;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2057, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Both this line and the next read the old value, so the image and the course end up with
        // the same flipped state.
        this.holder.binding.imgCheck.setSelected(!this.detail.isSelected());
        this.detail.setIsSelected(!this.detail.isSelected());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
