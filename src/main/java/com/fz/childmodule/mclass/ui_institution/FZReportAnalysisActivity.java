/*
 * Hosts the smart-analysis report screen. buildJump puts the task id, task type and institution id
 * into extras under the keys named in @Autowired, initData injects them through ARouter, and
 * createFragment hands them to FZReportAnalysisFragment. The fields are set only by the inject
 * call in initData, so createFragment sees them only if it runs after that call. On destroy, three
 * shared media player singletons are released.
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

public class FZReportAnalysisActivity extends FZBaseFragmentActivity {
    @Autowired(name = "key_id")
    public String mTaskId;
    @Autowired(name = "KEY_TASK_TYPE")
    public int mTaskType;
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;

    public static OriginJump buildJump(Context ctx, String taskId, String insId, int taskType) {
        // These keys must stay identical to the @Autowired names, or the injector reads nothing.
        return CommonHelper.originJumpWithString(ctx, FZReportAnalysisActivity.class, "key_id", taskId).putInt("KEY_TASK_TYPE", taskType).putString("KEY_INS_ID", insId);
    }

    @Override
    public Fragment createFragment() {
        return FZReportAnalysisFragment.newInstance(mTaskId, mInstituteId, mTaskType);
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTvTitle comes from the base activity and is set only after super.onCreate has run.
        mTvTitle.setText("智能分析诊断");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared players are released here, not just stopped, when the screen is destroyed.
        FZAudioHelper2.getInstance().release();
        FZCollationIJKPlayer.getInstance().release();
        FZStaticAudioPlayer.getInstance().release();
    }
}
