/*
 * Hosts a task detail screen whose content depends on the TASK_DETAIL_TYPE extra. Type 1 shows the
 * teacher fragment with a course-list title button, and type 2 shows the class-student dub
 * fragment titled with the student's name. Callers build the launch intent through the buildJump
 * chain, and ARouter injects the task type and back-interception flags from the intent extras.
 * initView copies the extras into public fields such as task and teacherFragment, which the
 * numbered listener classes later read and update. A course-clearing success broadcast closes the
 * screen, and activity results and new intents are forwarded to the share proxy.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.constants.IBroadcastConstants;
import com.fz.childmodule.mclass.ui.task_detail.FZDubTaskDetailForClassStudentFragment;
import com.fz.childmodule.mclass.widget.popwin.TeacherTaskDetailPopWin;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.utils.FZUtils;

/**
 * 功能描述：任务详情Activty
 */


public class FZTaskDetailActivity extends FZBaseActivity {
    public int taskDetailType;
    public String taskId;
    public String groupId;
    public String insId;
    public String studentName;
    public FZTask task;

    @Autowired(name = "key_type")
    public int mTaskType;
    @Autowired(name = "KEY_INTERCEPT_BACK")
    public boolean mInterceptBack;

    public BroadcastReceiver taskReceiver;
    public FZTaskDetailTeacherFragment teacherFragment = null;

    /**
     * Shortest entry point: the institution id is an empty string, click-read is off and back is
     * not intercepted.
     */
    public static OriginJump buildJump(Context mContext, boolean isTeacher, String taskId, String className, @Nullable String studentName, @Nullable String from) {
        return buildJumpWithRead(mContext, isTeacher, taskId, className, "", studentName, from,false);

    }

    /**
     * Adds the institution id and the click-read flag, while back interception stays off.
     */
    public static OriginJump buildJumpWithRead(Context context, boolean isTeacher, String taskId, String className, String insId, @Nullable String studentName, @Nullable String from,boolean isClickRead) {
        return buildJumpFull(context, isTeacher, taskId, className, insId, studentName, from, isClickRead,false);
    }

    /**
     * Writes every launch extra. className is stored under group_id, which initView reads back as
     * groupId, and isTeacher maps to detail type 1 or 2. The key_type extra injected into
     * mTaskType is not written here.
     */
    public static OriginJump buildJumpFull(Context context, boolean isTeacher, String taskId, String className, String insId,
                                           @Nullable String studentName, @Nullable String from, boolean isClickRead,boolean interceptBack) {
        Intent intent = new Intent(context, FZTaskDetailActivity.class);
        // Click-read is sent as the string "1" or "0", to match the string comparison in initView.
        intent.putExtra("TASK_IS_CLICK_READ", isClickRead ? "1" : "0");
        intent.putExtra("TASK_DETAIL_TYPE", isTeacher ? 1 : 2);
        intent.putExtra("task_id", taskId);
        intent.putExtra("group_id", className);
        intent.putExtra("student_name", studentName);
        intent.putExtra("KEY_INSID", insId);
        intent.putExtra("key_jump_from", from);
        intent.putExtra("KEY_INTERCEPT_BACK", interceptBack);
        return new OriginJump(context, intent);
    }

    @Override
    public String getTrackName() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before initView and the type-5 check, so mTaskType and mInterceptBack
        // already hold the intent values when those run.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.child_class_activity_task_detail);
        initView();

        taskReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Any other action is ignored, so the receiver only closes the screen after a
                // course clear succeeds.
                if (IBroadcastConstants.BROADCAST_CLEAR_COURSE_SUCCESS.equals(action)) {
                    finish();
                }
            }
        };
        IntentFilter ifile = new IntentFilter();
        ifile.addAction(IBroadcastConstants.BROADCAST_CLEAR_COURSE_SUCCESS);
        // Registered here and unregistered in onDestroy, so each created instance pairs one
        // register with one unregister.
        registerReceiver(taskReceiver, ifile);

        // task type 5 in the teacher view gets the more-options menu
        if (mTaskType == 5) {
            // Only the teacher view (type 1) gets the menu. initView already set the task-manager
            // listener, and this later call replaces it, so for type 5 the icon opens the popup
            // instead.
            if (taskDetailType == 1) {
                mImgTitleRight.setVisibility(View.VISIBLE);
                mImgTitleRight.setImageResource(R.drawable.child_class_nav_icon_more);
                mImgTitleRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMorePopWin(FZTaskDetailActivity.this);
                    }
                });
            }
        }
    }

    /**
     * Must run after setContentView, because it uses the title views and puts a fragment into
     * task_detail_layout.
     */
    private void initView() {
        if (getIntent() != null) {
            if ("1".equals(getIntent().getStringExtra("TASK_IS_CLICK_READ"))) {
            }
            // Defaults to 0 when missing; in that case neither branch below runs and no fragment
            // is added.
            taskDetailType = getIntent().getIntExtra("TASK_DETAIL_TYPE", 0);
            taskId = getIntent().getStringExtra("task_id");
            groupId = getIntent().getStringExtra("group_id");
            insId = getIntent().getStringExtra("KEY_INSID");
            studentName = getIntent().getStringExtra("student_name");
            // A task bean passed in directly lets the teacher fragment load by that task's id
            // without needing the course callback.
            task = (FZTask) getIntent().getSerializableExtra("task_bean");
        }
        // Set for every type, but the icon is only visible in the teacher view.
        mImgTitleRight.setOnClickListener(new FZTaskDetailActivity$3(this));
        if (taskDetailType == 2) {
            if (TextUtils.isEmpty(studentName)) {
                mTvTitle.setText("");
            } else {
                mTvTitle.setText(studentName + "");
            }
            mImgTitleRight.setVisibility(View.GONE);
            FZDubTaskDetailForClassStudentFragment fragment = FZDubTaskDetailForClassStudentFragment.newInstance(taskId, groupId,getJumpFrom());
            getSupportFragmentManager().beginTransaction().replace(R.id.task_detail_layout, fragment).commit();
        } else if (taskDetailType == 1) {
            if (task != null && !TextUtils.isEmpty(task.task_id)) {
                teacherFragment = FZTaskDetailTeacherFragment.newInstance(task.task_id);
            } else {
                teacherFragment = FZTaskDetailTeacherFragment.newInstance(taskId);
                teacherFragment.taskListener = new FZTaskDetailActivity$4(this);
            }
            mTvTitle.setText("");
            mImgTitleRight.setVisibility(View.VISIBLE);
            mImgTitleRight.setImageResource(R.drawable.child_class_study_icon_homeworklist);
            getSupportFragmentManager().beginTransaction().replace(R.id.task_detail_layout, teacherFragment).commit();
        }
    }

    public static void showMorePopWin(FZTaskDetailActivity activity) {
        // The menu needs the loaded task detail for the picture-book option, so it stays closed
        // until the teacher fragment has that detail.
        if (activity.teacherFragment == null || activity.teacherFragment.getTaskDetail() == null) {
            return;
        }

        final TeacherTaskDetailPopWin popWin = new TeacherTaskDetailPopWin(activity, new FZTaskDetailActivity$5(activity));
        popWin.optionOne.setText("");
        // Places the popup 105dp left of the screen's right edge and 80dp from the top. For
        // example, at 1080px width and density 3, x = 1080 - 315 = 765 and y = 240.
        popWin.showAtLocation(activity.mImgTitleRight, Gravity.NO_GRAVITY, FZUtils.getScreenWidth(activity.mActivity) - FZUtils.dpToPx(activity.mActivity, 105), FZUtils.dpToPx(activity.mActivity, 80));
        popWin.optionTwo.setVisibility(View.VISIBLE);
        popWin.optionThree.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // With interception on, back opens the main activity with argument 2 instead of closing
        // this screen the usual way.
        if (mInterceptBack) {
            GlobalRouter.getInstance().startMainActivity(2);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(taskReceiver);
        super.onDestroy();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the share proxy so it can complete flows started from the share
        // dialog.
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent is passed on as a result with request code 0 and result code 0, so the
        // share proxy can read its data.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }
}
