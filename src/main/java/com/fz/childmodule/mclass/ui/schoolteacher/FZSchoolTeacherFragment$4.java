/*
 * Click handler for the add-class view that branches on the user's dv_status. Status 2 tracks the
 * click and opens the create-class screen with the fragment's stored auth status. Status 0 shows
 * the teacher auth dialog. Status 1, 3 or any other value does nothing beyond click tracking.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.app.Activity;
import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZSchoolTeacherConstract;
import com.fz.childmodule.mclass.widget.dialog.FZTeacherAuthDialogHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSchoolTeacherFragment$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolTeacherFragment fragment;

    public FZSchoolTeacherFragment$4(FZSchoolTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12340, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The user is fetched again from ClassProviderManager for each comparison rather than held
        // in a local.
        if (ClassProviderManager.getInstance().getUser().dv_status != 3) {
            if (ClassProviderManager.getInstance().getUser().dv_status == 2) {
                FZSchoolTeacherFragment.trackClassTeacherClick(this.fragment, "已认证有班级", "创建班级", ((FZSchoolTeacherConstract.IPresenter) FZSchoolTeacherFragment.getPresenterForClick(this.fragment)).getTasks().size() > 0 ? "有" : "无");
                // authStatus is whatever showAuthStatus last stored, and it is null until the
                // presenter has reported one.
                this.fragment.mActivity.startActivity(FZCreateClassActivity.createIntent(this.fragment.getContext(), this.fragment.authStatus));
            } else if (ClassProviderManager.getInstance().getUser().dv_status != 1 && ClassProviderManager.getInstance().getUser().dv_status == 0) {
                FZTeacherAuthDialogHelper.showAuthDialog((Activity) this.fragment.getContext(), ClassProviderManager.getInstance().getUser().dv_status);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
