/*
 * Click handler for the create-class button on the empty-classes layout. A status-2 user with no
 * classes is sent to the create-class screen. A status-0 user gets the auth dialog. Each of those
 * two paths logs its own page state to analytics.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.app.Activity;
import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.widget.dialog.FZTeacherAuthDialogHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSchoolTeacherFragment$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolTeacherFragment fragment;

    public FZSchoolTeacherFragment$5(FZSchoolTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12341, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Both conditions must hold, so a status-2 user who already has classes does nothing here;
        // neither does any status other than 0 and 2.
        if (ClassProviderManager.getInstance().getUser().dv_status == 2 && this.fragment.classAdapter.getItemCount() == 0) {
            this.fragment.mActivity.startActivity(FZCreateClassActivity.createIntent(this.fragment.getContext(), this.fragment.authStatus));
            // Unlike the add-class handler, tracking comes after the screen is started, and the
            // homework-state value is an empty string.
            FZSchoolTeacherFragment.trackClassTeacherClick(this.fragment, "已认证无班级", "创建班级", "");
        } else if (ClassProviderManager.getInstance().getUser().dv_status == 0) {
            FZTeacherAuthDialogHelper.showAuthDialog((Activity) this.fragment.getContext(), ClassProviderManager.getInstance().getUser().dv_status);
            FZSchoolTeacherFragment.trackClassTeacherClick(this.fragment, "未认证", "立即认证", "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
