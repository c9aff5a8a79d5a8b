/*
 * Handles the create-class button in the empty-classes layout, deciding by the user's dv_status. A
 * status of 2 with no classes in the adapter opens the create-class screen with the last loaded
 * teacher auth status. A status of 0 opens the teacher authentication dialog. Each of these two
 * cases logs its own teacher click event.
 */
package com.fz.childmodule.mclass.ui.newclass.home;

import android.app.Activity;
import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ui.schoolteacher.FZCreateClassActivity;
import com.fz.childmodule.mclass.widget.dialog.FZTeacherAuthDialogHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSchoolClassFragment$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSchoolClassFragment fragment;

    public FZSchoolClassFragment$4(FZSchoolClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11729, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Any other combination, such as status 2 with one or more classes or status 1, does
        // nothing but report the tap.
        if (ClassProviderManager.getInstance().getUser().dv_status == 2 && this.fragment.classAdapter.getItemCount() == 0) {
            // teacherAuthStatus stays null until showTeacherAuth has stored the presenter's
            // answer.
            this.fragment.mActivity.startActivity(FZCreateClassActivity.createIntent(this.fragment.getContext(), this.fragment.teacherAuthStatus));
            FZSchoolClassFragment.trackTeacherClick(this.fragment, "已认证无班级", "创建班级", "");
        } else if (ClassProviderManager.getInstance().getUser().dv_status == 0) {
            FZTeacherAuthDialogHelper.showAuthDialog((Activity) this.fragment.getContext(), ClassProviderManager.getInstance().getUser().dv_status);
            FZSchoolClassFragment.trackTeacherClick(this.fragment, "未认证", "立即认证", "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
