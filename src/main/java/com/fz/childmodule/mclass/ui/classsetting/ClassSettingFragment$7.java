/*
 * Opens the share dialog when the invite row is tapped; the dialog's listener then picks the
 * platform and starts the share.
 */
package com.fz.childmodule.mclass.ui.classsetting;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

        public class ClassSettingFragment$7 implements View.OnClickListener {
        /** Robust Change Quick Redirect   **/
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ClassSettingFragment fragment;
        public ClassSettingFragment$7(ClassSettingFragment fragment){

            this.fragment =fragment;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,10658,new Class[]{View.class},Void.TYPE).isSupported){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // shareDialog is built afresh in each initView, so this shows the dialog belonging to
            // the current view.
            fragment.shareDialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
}
