/*
 * Answers taps on the three menu entries built by FZSchoolMenuVH. Each handler first records a
 * class_teacher_click event with the entry's label through trackMenuClick. It then starts the
 * matching screen, passing the institution of the fragment's current class and, where the target
 * takes it, whether the fragment's class type is 1.
 */
package com.fz.childmodule.mclass.ui.newclass.home;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ui.newclass.home.vh.FZSchoolMenuVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.ui.institute_rank.InstituteAllWorkActivity;
import com.fz.childmodule.mclass.ui.newclass.rank.ClassRankActivity;
import com.fz.childmodule.mclass.ui_institution.FZFunAlbumListActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class FZSchoolClassFragment$2 implements FZSchoolMenuVH.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSchoolClassFragment fragment;

    public FZSchoolClassFragment$2(FZSchoolClassFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The institution of the class shown, empty when none is shown yet.
     */
    private String instituteId() {
        return fragment.currentClass == null || fragment.currentClass.institution_id == null ? "" : fragment.currentClass.institution_id;
    }

    @Override
    public void onClickRank() {
        trackMenuClick("排行榜");
        // The class list is copied into a new ArrayList, so the rank screen gets a separate list;
        // the class objects inside are still shared with the adapter.
        ArrayList<FZClassBean> classes = new ArrayList<>(fragment.classAdapter.classes);
        // getClassType() returns 1 in the fragment, so this flag is true unless a subclass
        // overrides that method.
        ClassRankActivity.buildJumpIntent(fragment.mActivity, instituteId(), "排行榜", fragment.getClassType() == 1, classes, "班级首页").start();
    }

    @Override
    public void onClickActivities() {
        trackMenuClick("全部活动");
        InstituteAllWorkActivity.createJump(fragment.mActivity, fragment.getClassType() == 1, instituteId()).start();
    }

    @Override
    public void onClickFunAlbum() {
        trackMenuClick("趣味专辑");
        FZFunAlbumListActivity.createJump(fragment.mActivity, instituteId(), "班级首页").start();
    }

    public final void trackMenuClick(String id) {
        if (!PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 11727, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Every menu event carries the same event_type and page values; only click_location
            // differs between the three entries.
            HashMap<String, Object> map = CommonHelper.hashMapOfTwo("event_type", "点击", "page", "班级首页");
            map.put("click_location", id);
            ClassProviderManager.getInstance().mTrackProvider.track("class_teacher_click", map);
        }
    }
}
