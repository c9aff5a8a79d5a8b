/*
 * Click handler for the invite view. It picks the current class and fills the fragment's shared
 * ShareEntity with that class's name and share link. It then opens the share dialog and records
 * the click. FZSchoolTeacherFragment$14 later sends this same entity, so the title and url set
 * here must be in place before a channel is chosen.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZSchoolTeacherConstract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSchoolTeacherFragment$11 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolTeacherFragment fragment;

    public FZSchoolTeacherFragment$11(FZSchoolTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12331, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A single loaded class becomes current here, just as in the settings handler.
        if (this.fragment.classAdapter != null && this.fragment.classAdapter.getItemCount() == 1) {
            this.fragment.currentClass = this.fragment.classAdapter.classes.get(0);
        }
        // With no current class the dialog stays closed and the entity keeps its earlier title and
        // url, but the click is still tracked below.
        if (this.fragment.currentClass != null) {
            this.fragment.shareEntity.title = "邀请你加入" + this.fragment.currentClass.name + "班级";
            this.fragment.shareEntity.url = this.fragment.currentClass.share_url;
            this.fragment.shareDialog.show();
        }
        // Tracking happens whether or not a class was found; the last value is 有 when the
        // presenter has tasks and 无 when it has none.
        FZSchoolTeacherFragment.trackClassTeacherClick(this.fragment, "已认证有班级", "邀请", ((FZSchoolTeacherConstract.IPresenter) FZSchoolTeacherFragment.getPresenterForClick(this.fragment)).getTasks().size() > 0 ? "有" : "无");
        // The same fade-in animation resource is applied for both the enter and exit transition of
        // the host activity.
        FZSchoolTeacherFragment.getActivityForClick(this.fragment).overridePendingTransition(R.anim.child_class_fading_in_0_1, R.anim.child_class_fading_in_0_1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
