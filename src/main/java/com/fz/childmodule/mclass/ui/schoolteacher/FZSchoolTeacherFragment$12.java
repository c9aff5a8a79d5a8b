/*
 * Click handler for the add-task icon. When at least one class is loaded, it opens a
 * PublishWorkDialog for the class at the fragment's selectedIndex. It then sends a
 * class_teacher_click event with click location 布置活动.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.newClass.PublishWorkDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

public class FZSchoolTeacherFragment$12 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolTeacherFragment fragment;

    public FZSchoolTeacherFragment$12(FZSchoolTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12332, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        List<FZClassBean> list = this.fragment.classAdapter.classes;
        // A null or empty class list returns at once, still reporting the click, so no dialog is
        // built without a class to attach it to.
        if (list == null || list.size() <= 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The class id reaches the dialog as a string made by appending an empty string, e.g. id
        // 42 becomes "42"; selectedIndex must point at a loaded class.
        new PublishWorkDialog(this.fragment.getContext(), this.fragment.classAdapter.classes.get(this.fragment.selectedIndex).id + "").show();
        // Errors from the tracking provider are caught and dropped, so they cannot escape this
        // click handler after the dialog is already shown.
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("click_location", "布置活动");
            ClassProviderManager.getInstance().mTrackProvider.track("class_teacher_click",
                    hashMap);
        } catch (Exception e) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
