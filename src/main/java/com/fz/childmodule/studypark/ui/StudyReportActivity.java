/*
 * Hosts the study report fragment full screen with a transparent status bar, and wires it to a
 * presenter that gets data for one course through ParkNetApi. The course id travels in the
 * "key_id" extra, which createJump sets and ARouter injects into mCourseId.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.StudyReportContract;
import com.fz.childmodule.studypark.ui.persenter.StudyReportPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;

public class StudyReportActivity extends FZBaseFragmentActivity {
    /**
     * Filled from the "key_id" extra when ARouter.inject runs in initData.
     */
    @Autowired(name = "key_id")
    public String mCourseId;

    public static OriginJump createJump(Context context, String courseId) {
        return new OriginJump(context, new Intent(context, StudyReportActivity.class).putExtra("key_id", courseId));
    }

    @Override
    public StudyReportFragment createFragment() {
        return new StudyReportFragment();
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
        FZSystemBarUtils.setStatusBarColor(this, 0, 0.0F);
        setDarkMode(false);
        // The presenter takes the fragment as its view and receives the course id, so mFragment
        // and mCourseId must both be set by the time super.onCreate returns.
        new StudyReportPresenter((StudyReportContract.View) mFragment, new ParkNetApi(), mCourseId);
    }

}
