/*
 * Handles a click on a class row's invite area. It hands the whole class bean to the holder's
 * listener through setOnClickShareListener and reports the click to the Sensors auto-track helper,
 * including on the early return after a patch redirect.
 */
package com.fz.childmodule.mclass.ui.myclass.vh;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MyClassVH$2 implements View.OnClickListener {
    public final MyClassVH vh;

    public final FZClassBean bean;

    public static ChangeQuickRedirect changeQuickRedirect;

    public MyClassVH$2(MyClassVH vh, FZClassBean bean) {
        this.vh = vh;
        this.bean = bean;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11629, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no listener the click does nothing except the auto-track report; unlike the
        // settings click, this one sends no myclass_page_click event.
        if (vh.listener != null) {
            vh.listener.setOnClickShareListener(bean);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
