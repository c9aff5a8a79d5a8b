/*
 * Click handler for the class-settings view. It first works out which class is current. It then
 * either opens that class's detail screen or shows a toast, and it reports the click to analytics
 * on both paths.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;

import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZSchoolTeacherConstract;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSchoolTeacherFragment$10 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolTeacherFragment fragment;

    public FZSchoolTeacherFragment$10(FZSchoolTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a Robust patch handles this call, the patched code runs instead, and only the click
        // tracking still happens before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12330, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // When exactly one class is loaded, that class becomes current even if none was picked, so
        // a one-class list needs no tap first.
        if (this.fragment.classAdapter != null && this.fragment.classAdapter.getItemCount() == 1) {
            this.fragment.currentClass = this.fragment.classAdapter.classes.get(0);
        }
        // Only a current class with status 1 opens the detail screen; a null class or any other
        // status takes the toast branch. The last tracking value is 有 when the presenter holds at
        // least one task and 无 when it holds none.
        if (this.fragment.currentClass != null && this.fragment.currentClass.status == 1) {
            FZSchoolTeacherFragment.trackClassTeacherClick(this.fragment, "已认证有班级", "设置", ((FZSchoolTeacherConstract.IPresenter) FZSchoolTeacherFragment.getPresenterForClick(this.fragment)).getTasks().size() > 0 ? "有" : "无");
            this.fragment.startActivity(FZClassDetailActivity.getStartIntent(FZSchoolTeacherFragment.getActivityForClick(this.fragment), this.fragment.currentClass));
        } else {
            FZToast.showShortToast(FZSchoolTeacherFragment.getActivityForClick(this.fragment), "班级已经失效");
        }
        // This is reached on both outcomes, so the click is recorded whether the detail screen
        // opened or the toast showed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
