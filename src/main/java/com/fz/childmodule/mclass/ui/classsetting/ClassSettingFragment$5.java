/*
 * Opens the full class member list when the more-members row is tapped, building the intent from
 * the class bean and the members the presenter currently holds.
 */
package com.fz.childmodule.mclass.ui.classsetting;

import android.content.Intent;
import android.view.View;

import com.fz.childmodule.mclass.ui.class_memberList.ClazzMemberListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

        public class ClassSettingFragment$5 implements View.OnClickListener {
        /** Robust Change Quick Redirect   **/
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ClassSettingFragment fragment;
        public ClassSettingFragment$5(ClassSettingFragment fragment){

            this.fragment =fragment;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,10656,new Class[]{View.class},Void.TYPE).isSupported){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // presenterOf returns the base presenter type, so it is cast to
            // ClassSettingConstract.Presenter to reach getMembers. mBean is passed as is and is
            // still null if class info has not loaded yet.
            Intent intent = ClazzMemberListActivity.createIntent(ClassSettingFragment.getHostActivity(fragment), fragment.mBean, ((ClassSettingConstract.Presenter) ClassSettingFragment.presenterOf(fragment)).getMembers(), false);
            fragment.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
}
