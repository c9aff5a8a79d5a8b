/*
 * Hosts the student-side screen for completing a task: createJump stamps
 * FZEditOpenTaskStuPresenter.startTime and packs the task id, initData reads the id back, and
 * createFragment passes it to FZEditOpenTaskStuFragment. Submit clicks, back presses and activity
 * results all go to that fragment.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ui_institution.presenter.FZEditOpenTaskStuPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class FZEditOpenTaskStuActivity extends FZBaseFragmentActivity {
    public String taskId;

    /**
     * startTime is a static field, so every presenter instance shares one value and each new
     * createJump call overwrites it. It is set when the jump is built, not when the screen opens.
     */
    public static OriginJump createJump(Context context, String taskId) {
        // 记录开始时间
        FZEditOpenTaskStuPresenter.startTime = System.currentTimeMillis();
        return CommonHelper.originJumpWithString(context, FZEditOpenTaskStuActivity.class, "KEY_TASK_ID", taskId);
    }

    @Override
    public void initData() {
        super.initData();
        // Must use the same key as createJump, or taskId stays null.
        taskId = getIntent().getStringExtra("KEY_TASK_ID");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((FZEditOpenTaskStuFragment) mFragment).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * super is not called; the fragment's exitPage closes the page directly, with no prompt.
     */
    @Override
    public void onBackPressed() {
        ((FZEditOpenTaskStuFragment) mFragment).exitPage();
    }

    @Override
    public Fragment createFragment() {
        return FZEditOpenTaskStuFragment.newInstance(taskId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTvTitle.setText("完成活动");
        mTvTitleRight.setText("提交");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FZEditOpenTaskStuFragment) mFragment).submitResult();
            }
        });
    }
}
