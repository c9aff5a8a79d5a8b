/*
 * Extends the teacher class list fragment with an InsTeacherForbidClassPresenter, item type 1, and
 * a title action. That action records a tracking event and then opens
 * InstituteClassCreateActivity. newInstance is the only place in this code that pairs the fragment
 * with that presenter, so it is the way to get a usable instance.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.lib.childbase.widget.FZProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class InsTeacherForbidClassFragment extends InsTeacherClassListFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getTitleText() {
        return "创建班级";
    }

    public static InsTeacherForbidClassFragment newInstance(String instituteId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{instituteId}, null, changeQuickRedirect, true, 11331,
                new Class[]{String.class}, InsTeacherForbidClassFragment.class);
        if (result.isSupported) {
            return (InsTeacherForbidClassFragment) result.result;
        }
        InsTeacherForbidClassFragment fragment = new InsTeacherForbidClassFragment();
        // The new presenter is not kept in a variable, so its link to the fragment has to be made
        // by its constructor.
        new InsTeacherForbidClassPresenter(fragment, instituteId);
        return fragment;
    }


    @Override
    public void onTitleClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11332, new Class[0], void.class).isSupported) {
            return;
        }
        // Tracking errors are caught and ignored, so a failure there cannot stop the jump to the
        // create screen below.
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("user_style", "学生");
            properties.put("click_location", "创建班级");
            FZProviderManager.getInstance().mTrackProvider.track("my_class_list_click", properties);
        } catch (Exception e) {
        }
        InstituteClassCreateActivity.createJump(mActivity, "班级列表")
                .jump();
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
