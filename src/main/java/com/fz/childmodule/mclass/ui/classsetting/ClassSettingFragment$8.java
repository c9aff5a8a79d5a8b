/*
 * Handles the quit button: it records a tracking event for the click, then asks the user to
 * confirm through the fragment's dialog.
 */
package com.fz.childmodule.mclass.ui.classsetting;

import android.view.View;

import app.util.CommonHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

        public class ClassSettingFragment$8 implements View.OnClickListener {
        /** Robust Change Quick Redirect   **/
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ClassSettingFragment fragment;
        public ClassSettingFragment$8(ClassSettingFragment fragment){

            this.fragment =fragment;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,10659,new Class[]{View.class},Void.TYPE).isSupported){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The event carries one entry, click_location, whose value is the button's label text.
            HashMap<String,Object> map = CommonHelper.hashMapOfOne("click_location","退出该班级");
            fragment.mITrackProvider.track("myclass_set_click",map);

            // This checks the fragment's own static Robust slot for showDialog. The dialog is
            // shown only when no patch claims that slot, because a claiming patch has already run
            // in its place.
            if(!PatchProxy.proxy(new Object[]{fragment},null,ClassSettingFragment.changeQuickRedirect,true,10647,new Class[]{ClassSettingFragment.class},Void.TYPE).isSupported){
                fragment.showDialog();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
}
