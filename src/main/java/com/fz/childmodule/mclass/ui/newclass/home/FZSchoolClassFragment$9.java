/*
 * Starts inviting students to the current class. As in the settings handler, a lone class becomes
 * currentClass. When a class is set, the shared entity gets an invite title built from the class
 * name and the class's share_url, and the share dialog opens. The teacher click event and the fade
 * transition run whether or not a class was set.
 */
package com.fz.childmodule.mclass.ui.newclass.home;

import com.fz.childmodule.mclass.R;
import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ui.newclass.home.presenter.FZSchoolClassConstract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSchoolClassFragment$9 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSchoolClassFragment fragment;

    public FZSchoolClassFragment$9(FZSchoolClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11735, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (this.fragment.classAdapter != null && this.fragment.classAdapter.getItemCount() == 1) {
            this.fragment.currentClass = this.fragment.classAdapter.classes.get(0);
        }
        if (this.fragment.currentClass != null) {
            this.fragment.shareEntity.title = CommonHelper.appendTwoString(CommonHelper.newBuilderOf("邀请你加入"), this.fragment.currentClass.name, "班级");
            this.fragment.shareEntity.url = this.fragment.currentClass.share_url;
            this.fragment.shareDialog.show();
        }
        // The last argument is 有 when the presenter's task list has any entry and 无 when it is
        // empty.
        FZSchoolClassFragment.trackTeacherClick(this.fragment, "已认证有班级", "邀请", ((FZSchoolClassConstract.IPresenter) this.fragment.mPresenter).getTasks().size() > 0 ? "有" : "无");
        // The same fade-in animation is given for both the entering and the exiting transition.
        this.fragment.mActivity.overridePendingTransition(R.anim.child_class_fading_in_0_1, R.anim.child_class_fading_in_0_1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
