/*
 * Opens the report-exercise screen: the intent extras are injected into the public fields, which
 * are then passed to the fragment that supplies the content. On destroy it releases three shared
 * media singletons.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.media.player.FZStaticAudioPlayer;

public class FZReportExerciseActivity extends FZBaseFragmentActivity {
    /**
     * Public because the generated injector assigns these fields directly by name.
     */
    @Autowired(name = "key_id")
    public String mTaskId;
    @Autowired(name = "KEY_TASK_TYPE")
    public int mTaskType;
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;

    // Builds the jump that opens this screen with the task id, task type and institute id as extras.
    public static OriginJump createJump(Context context, String groupId, String classId, int from) {
        // Argument mapping: groupId goes to key_id (mTaskId), from goes to KEY_TASK_TYPE
        // (mTaskType), and classId goes to KEY_INS_ID (mInstituteId).
        return CommonHelper.originJumpWithString(context, FZReportExerciseActivity.class, "key_id", groupId)
                .putExtra("KEY_TASK_TYPE", from)
                .putExtra("KEY_INS_ID", classId);
    }

    @Override
    public Fragment createFragment() {
        // Argument order is task id, institute id, then type, which differs from the field order.
        // The fields are only set if injection in initData has already run.
        return FZReportExerciseFragment.create(mTaskId, mInstituteId, mTaskType);
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after the base setup so the injected fields are in place for later use such as
        // createFragment.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("活动详情");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each player is obtained through getInstance, so releasing it here also stops playback
        // begun elsewhere on the same instance.
        FZAudioHelper2.getInstance().release();
        FZCollationIJKPlayer.getInstance().release();
        FZStaticAudioPlayer.getInstance().release();
    }
}
