/*
 * Click handler for a student exercise item. It notifies the holder's optional callback, then
 * builds a preview-result page URL from the holder's task, institution and preview ids plus the
 * student's sort value, and opens that URL in the in-app web view. It reads the holder's fields at
 * click time, so it always uses the stu that the holder bound most recently.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExerciseStuItemVH$1 implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ExerciseStuItemVH vh;

        public ExerciseStuItemVH$1(ExerciseStuItemVH vh) {
            this.vh = vh;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) { if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15842, new Class[]{View.class}, Void.TYPE).isSupported) {
        // If a hot patch handles the click, the analytics click is still recorded before
        // returning.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
            // The callback is optional; the three-argument holder constructor leaves it null.
            if (vh.callback != null) vh.callback.onItemClicked();

            // Release builds use the plain host, and other builds insert a test segment into the
            // host name.
            String splitM = ChildConstants.IS_RELEASE ? "" : "test";
            StringBuilder urlBuilder = new StringBuilder("http://cwap").append(splitM).append(".exercise.example/preview/result?");
            urlBuilder.append("task_id=").append(vh.taskId);
            // An institution id that FZUtils reports as empty is sent as 0, so the parameter never
            // goes out blank.
            if(FZUtils.isEmptyString(vh.institutionId)){
                urlBuilder.append("&institution_id=").append("0");
            }else{
                urlBuilder.append("&institution_id=").append(vh.institutionId);
            }
            urlBuilder.append("&preview_id=").append(vh.previewId);
            urlBuilder.append("&index=").append(""+ vh.stu.getSort());

            GlobalRouter.getInstance().startWebViewActivity(urlBuilder.toString());
            // The click is recorded for analytics after navigation starts, matching the
            // early-return path above.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
