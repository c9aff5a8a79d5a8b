/*
 * Handles the cancel button of the quit-class confirmation dialog that
 * ClassSettingFragment.showDialog builds; a tap just dismisses that dialog.
 */
package com.fz.childmodule.mclass.ui.classsetting;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

    public class ClassSettingFragment$10 implements View.OnClickListener {
        /** Robust Change Quick Redirect   **/
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ClassSettingFragment fragment;
        public ClassSettingFragment$10(ClassSettingFragment fragment){

            this.fragment =fragment;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The click is reported to the SensorsData tracker on both paths, whether a Robust
            // patch handles it or the normal body runs.
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,10650,new Class[]{View.class},Void.TYPE).isSupported){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // This dismisses the dialog rather than discarding it, because showDialog keeps
            // mainDialog and shows the same instance next time.
            fragment.mainDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
}
