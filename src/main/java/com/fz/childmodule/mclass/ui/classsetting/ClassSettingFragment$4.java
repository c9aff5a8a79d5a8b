/*
 * Opens the nickname editor when the user's own class nickname label is tapped, passing the class
 * id text and the current nickname.
 */
package com.fz.childmodule.mclass.ui.classsetting;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ui.editnickname.EditClassNicknameActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

        public class ClassSettingFragment$4 implements View.OnClickListener {
        /** Robust Change Quick Redirect   **/
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ClassSettingFragment fragment;
        public ClassSettingFragment$4(ClassSettingFragment fragment){

            this.fragment =fragment;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,10655,new Class[]{View.class},Void.TYPE).isSupported){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Reads fragment.mBean, so it depends on setClassInfo having stored the class info
            // first. The fragment changes the label again only on a SuccessEditName event or on
            // the reload in onResume.
            EditClassNicknameActivity.start(ClassSettingFragment.activityOf(fragment), CommonHelper.appendAndBuild(new StringBuilder(), fragment.mBean.id, ""), fragment.mBean.user_nick_name);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
}
