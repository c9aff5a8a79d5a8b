/*
 * Click listener for the settings area of one class row; it is created on every bind with that
 * row's bean, so a click reports the class last bound to the row.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

// Click on the class settings area: hands the class to the callback's detail handler
public class ClassManagerItemVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClassManagerItemVH vh;
    public final FZClassBean bean;

    public ClassManagerItemVH$1(ClassManagerItemVH vh, FZClassBean bean) {
        this.vh = vh;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When the patch proxy reports the call as handled, the listener's own body is skipped; in
        // both branches the click is still passed to the analytics tracker afterwards.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15770, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            vh.callback.onClickDetail(bean);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
