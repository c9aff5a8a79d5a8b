/*
 * Handles the confirm button of the quit dialog by asking the presenter to remove the current user
 * from the class.
 */
package com.fz.childmodule.mclass.ui.classsetting;

import android.view.View;

import app.util.CommonHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

        public class ClassSettingFragment$9 implements View.OnClickListener {
        /** Robust Change Quick Redirect   **/
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ClassSettingFragment fragment;
        public ClassSettingFragment$9(ClassSettingFragment fragment){

            this.fragment =fragment;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,10660,new Class[]{View.class},Void.TYPE).isSupported){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ((ClassSettingConstract.Presenter) ClassSettingFragment.presenterOf(fragment)).quitClass(CommonHelper.appendAndBuild(new StringBuilder(), fragment.mBean.id, ""), fragment.mILoginProvider.getUser().uid + "");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
}
