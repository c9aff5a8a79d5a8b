/*
 * Handles a click on a class row's settings area; MyClassVH.setListener builds it with the row's
 * holder and bean. A click first sends a myclass_page_click tracking event through the holder's
 * mITrackProvider, then passes the class id to the holder's listener if one is set. The click is
 * reported to the Sensors auto-track helper on every path, including the early return after a
 * patch redirect.
 */
package com.fz.childmodule.mclass.ui.myclass.vh;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class MyClassVH$1 implements View.OnClickListener {

    public final MyClassVH vh;

    public final FZClassBean bean;

    public static ChangeQuickRedirect changeQuickRedirect;

    public MyClassVH$1(MyClassVH vh, FZClassBean bean) {
        this.vh = vh;
        this.bean = bean;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11628, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("page_from", "班级首页");
        properties.put("click_location", "班级设置");
        // Needs mITrackProvider to have been injected in the holder's constructor; this call runs
        // even when no listener is set.
        vh.mITrackProvider.track("myclass_page_click", properties);

        if (vh.listener != null) {
            // Appending an empty string turns the id into its text form whatever its type, e.g. 42
            // becomes "42".
            vh.listener.setOnClickJumpSetting(bean.id + "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
