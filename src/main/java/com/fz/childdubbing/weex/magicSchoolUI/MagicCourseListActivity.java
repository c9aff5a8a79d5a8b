/*
 * Hosts the course list screen. createJump builds a launch that carries a checkpoint id, a level
 * and a checkpoint index as Intent extras. onCreate injects those extras into the annotated fields
 * and hands them to a new CourseLevelListPresenter, with the fragment as its view.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import android.content.Context;
import android.os.Bundle;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class MagicCourseListActivity extends FZBaseFragmentActivity {
    public static final String KEY_CHECKPOINT_ID = "KEY_CHECKPOINT_ID";
    public static final String KEY_LEVEL = "KEY_LEVELID";
    public static final String KEY_CHECKPOINTINDEX = "KEY_CHECKPOINTINDEX";
    /**
     * Annotation names must match the keys createJump writes so injection finds them; a missing
     * extra leaves the field at its initial 0.
     */
    @Autowired(name = KEY_CHECKPOINTINDEX)
    public int                 mCheckPointIndex;
    @Autowired(name = KEY_CHECKPOINT_ID)
    public int                 mCheckPointId;
    @Autowired(name = KEY_LEVEL)
    public int                 mLevel;

    public static OriginJump createJump(Context context, int checkpointId, int level, int checkPointIndex) {
        return CommonHelper.originJumpWithInt(context, MagicCourseListActivity.class, KEY_CHECKPOINT_ID, checkpointId).putExtra(KEY_LEVEL, level).putExtra(KEY_CHECKPOINTINDEX, checkPointIndex);
    }

    @Override
    public MagicCourseListFragment createFragment() {
        return MagicCourseListFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        // Must run before the presenter is built below, or the presenter would get the fields'
        // initial zero values.
        ARouter.getInstance().inject(this);
        // The fragment is cast to the contract view, so createFragment must return a fragment
        // implementing CourseLevelListContract.View; the presenter is not kept in a field here.
        new CourseLevelListPresenter((CourseLevelListContract.View)mFragment, mCheckPointId, mLevel, mCheckPointIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getTrackName() {
        return "魔法学院视频列表页";
    }
}
