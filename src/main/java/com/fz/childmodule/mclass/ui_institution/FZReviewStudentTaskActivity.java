/*
 * Opens the page where a teacher reviews one student's task and picks the review fragment that
 * matches the task type. createLaunchJump puts the task id, student uid and name, task type and
 * institute id into the intent, and initData has ARouter copy them into the @Autowired fields.
 * addFragment reuses a fragment already in the content container or creates one. onCreate then
 * either closes the page when there is no fragment or builds the presenter with that fragment as
 * its view. Share results that come back through onActivityResult or onNewIntent are passed on to
 * ShareProxy.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.anno.TaskType;
import com.fz.childmodule.mclass.ui_institution.contract.FZReviewStudentTaskContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZReviewStudentTaskPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareProxy;

/**
 * 点评学生作业（批改）
 */
public class FZReviewStudentTaskActivity extends FZBaseFragmentActivity {

    /**
     * These fields are filled from extras with the same key names when ARouter injects in
     * initData; they stay unset until then.
     */
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;
    @Autowired(name = "key_id")
    public String mTaskId;//任务id
    @Autowired(name = "key_uid")
    public String mStudentUid;//点评学生的uid
    @Autowired(name = "KEY_STUDENT_NAME")
    public String mStudentName;//点评学生的name
    @Autowired(name = "KEY_TASK_TYPE")
    public int mTaskType;//任务类型

    public static OriginJump createLaunchJump(Context context, String task_id, String student_id, String student_name, @TaskType int taskType, String instiId, String jumpFrom) {
        return new OriginJump(context, FZReviewStudentTaskActivity.class).putExtra("key_id", task_id)
                .putExtra("key_uid", student_id)
                .putExtra("KEY_STUDENT_NAME", student_name)
                .putExtra("KEY_TASK_TYPE", taskType)
                .putExtra("KEY_INS_ID", instiId)
                .putExtra("key_jump_from", jumpFrom);
    }

    @Override
    public void initData() {
        super.initData();
        // Injection copies the launch extras into the @Autowired fields, so mTaskType and the ids
        // can be read only after this call.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The share proxy receives the new intent with request and result codes of 0.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public FZReviewStudentTaskFragment createFragment() {
        // Task type 3 gives the click fragment, 2 the base fragment, 4 the exercise fragment and 6
        // the picture-book fragment; any other value gives null.
        if (mTaskType == 3) {
            return FZReviewStudentClickTaskFragment.newInstance();
        } else if (mTaskType == 2) {
            return FZReviewStudentTaskFragment.newInstance();
        } else if (mTaskType == 4) {
            return FZReviewStudentExerciseTaskFragment.newInstance();
        } else if (mTaskType == 6) {
            return new FZReviewStudentPicBookTaskFragment();
        }
        return null;
    }

    @Override
    public void addFragment() {
        // A fragment already in layout_content is kept, so the page does not get a second
        // fragment; a new one is created and added only when none is found.
        mFragment = (FZReviewStudentTaskFragment) getSupportFragmentManager().findFragmentById(R.id.layout_content);
        if (mFragment != null) {
            FZLogger.info(FZReviewStudentTaskActivity.class.getSimpleName(), "mFragment is: " + ((FZReviewStudentTaskFragment) mFragment).getClass().getSimpleName());
        }
        if (mFragment == null) {
            mFragment = createFragment();
            if (mFragment != null) {
                addFragmentToActivity(getSupportFragmentManager(), mFragment, R.id.layout_content);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(mStudentName + "");
        // With no fragment, for example an unknown task type, there is no view for a presenter, so
        // the page shows a toast and finishes before building one.
        if (null == mFragment) {
            FZToast.showShortToast(mActivity, "");
            finish();
            return;
        }
        // The presenter gets the fragment as its contract view, together with the injected task
        // type, task id, student uid and institute id.
        new FZReviewStudentTaskPresenter((FZReviewStudentTaskContract.View) mFragment, mTaskType, mTaskId, mStudentUid, mInstituteId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the share proxy as well, after the base handling.
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
