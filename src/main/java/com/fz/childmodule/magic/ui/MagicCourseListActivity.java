/*
 * Hosts the magic course video list. createFragment supplies a MagicCourseListFragment, and
 * onCreate injects the level, checkpoint id and checkpoint index, then passes them to a
 * CourseLevelListPresenter with that fragment as its view. createJump writes the same three keys.
 * Each time the screen resumes, it checks the current user and may send them to login.
 */
package com.fz.childmodule.magic.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childmodule.magic.ui.contract.CourseLevelListContract;
import com.fz.childmodule.magic.ui.presenter.CourseLevelListPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class MagicCourseListActivity extends FZBaseFragmentActivity {
    @Autowired(name = "KEY_LEVELID")
    public int mLevel;

    @Autowired(name = "KEY_CHECKPOINT_ID")
    public int mCheckPointId;

    @Autowired(name = "KEY_CHECKPOINTINDEX")
    public int mCheckPointIndex;

    @Override
    protected Fragment createFragment() {
        return createListFragment();
    }

    @Override
    public String getTrackName() {
        return "魔法学院视频列表页";
    }

    /**
     * Factory that createFragment delegates to; a subclass can override it to return a different
     * list fragment.
     */
    protected MagicCourseListFragment createListFragment() {
        return MagicCourseListFragment.newInstance();
    }

    /**
     * 打开课程列表
     *
     * @param context
     * @param checkPointId
     * @param levelId
     */
    public static OriginJump createJump(Context context, int checkPointId, int levelId, int checkPointIndex) {
        // The keys must match the @Autowired names on the fields above. Otherwise injection leaves
        // those fields at their default of 0.
        return new OriginJump(context, MagicCourseListActivity.class)
                .putExtra("KEY_CHECKPOINT_ID", checkPointId)
                .putExtra("KEY_LEVELID", levelId)
                .putExtra("KEY_CHECKPOINTINDEX", checkPointIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        // Runs after super.onCreate and before the presenter is built, so the presenter receives
        // the extras rather than zeros.
        ARouter.getInstance().inject(this);
        new CourseLevelListPresenter((CourseLevelListContract.View) mFragment, mCheckPointId, mLevel, mCheckPointIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user reports isGuider, login is started with startLoginWithCode. The check runs
        // on every resume, so returning here in that state opens login again.
        if (MagicProviderManager.getInstance().getUser().isGuider()) {
            Intent intent = MagicProviderManager.getInstance().mILoginProvider.startLoginWithCode(this, true);
            new OriginJump(this, intent).start();
        }
    }
}
