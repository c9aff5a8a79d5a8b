/*
 * Opens the settings of the current class. When the adapter holds exactly one class, that class
 * first becomes currentClass. A class with status 1 then logs a teacher click, noting whether the
 * presenter has any tasks, and opens the class detail screen. A missing class or any other status
 * only shows an invalid-class toast.
 */
package com.fz.childmodule.mclass.ui.newclass.home;

import android.view.View;

import com.fz.childmodule.mclass.ui.newclass.home.presenter.FZSchoolClassConstract;
import com.fz.childmodule.mclass.ui.schoolteacher.FZClassDetailActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSchoolClassFragment$8 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSchoolClassFragment fragment;

    public FZSchoolClassFragment$8(FZSchoolClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11734, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With exactly one class it is chosen automatically, so the tap works before any card has
        // been tapped; with two or more, currentClass stays as the last card tap left it, possibly
        // null.
        if (this.fragment.classAdapter != null && this.fragment.classAdapter.getItemCount() == 1) {
            this.fragment.currentClass = this.fragment.classAdapter.classes.get(0);
        }
        if (this.fragment.currentClass == null || this.fragment.currentClass.status != 1) {
            FZToast.showShortToast(this.fragment.mActivity, "班级已经失效");
        } else {
            FZSchoolClassFragment.trackTeacherClick(this.fragment, "已认证有班级", "设置", ((FZSchoolClassConstract.IPresenter) this.fragment.mPresenter).getTasks().size() > 0 ? "有" : "无");
            this.fragment.startActivity(FZClassDetailActivity.getStartIntent(this.fragment.mActivity, this.fragment.currentClass));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
