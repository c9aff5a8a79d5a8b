/*
 * Opens the teacher's view of one student's work on one task. buildJump packs the task id, student
 * uid, name and click-read flag under the keys that the @Autowired fields name, and initData
 * injects them back. onCreate then titles the page with the student's name and ties an
 * FZErrorWordPresenter to the fragment. The click-read flag picks which mode the status fragment
 * shows.
 */
package com.fz.childmodule.mclass.ui.institute;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ui.error_word.FZErrorWordContract;
import com.fz.childmodule.mclass.ui.error_word.FZErrorWordPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

/**
 * 老师端年级内-课程页面-布置作业-一个班级的一个测验-某个学生的做题情况页面
 */
public class InstituteTeacherTaskStudentStatusActivity extends FZBaseFragmentActivity {

    @Autowired(name = "key_id")
    String mTaskId;

    @Autowired(name = "key_uid")
    String mStudentUid;

    @Autowired(name = "KEY_STUDENT_NAME")
    String mStudentName;

    @Autowired(name = "KEY_STUDENT_CLICKREAD")
    boolean mIsClickRead;

    /**
     * @param originFrom 来源
     */
    public static OriginJump buildJump(Context context, String taskId, String studentUid, String studentName,String originFrom, boolean isClickRead) {
        // The first four keys must match the @Autowired names, or injection leaves those fields at
        // null or false. No field here reads key_jump_from.
        return new OriginJump(context, InstituteTeacherTaskStudentStatusActivity.class)
                .putExtra("key_id", taskId)
                .putExtra("key_uid", studentUid)
                .putExtra("KEY_STUDENT_NAME", studentName)
                .putExtra("KEY_STUDENT_CLICKREAD",isClickRead)
                .putExtra("key_jump_from", originFrom);
    }

    @Override
    protected Fragment createFragment() {
        return createStatusFragment();
    }

    @Override
    protected void initData() {
        super.initData();
        // Fills mTaskId, mStudentUid, mStudentName and mIsClickRead from the intent extras through
        // the generated injector.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // String concatenation turns a null name into the text "null".
        mTvTitle.setText(mStudentName + "的作业");

        // The cast needs the fragment from createFragment to implement FZErrorWordContract.View,
        // or it throws ClassCastException. The presenter is not kept in a field here.
        new FZErrorWordPresenter((FZErrorWordContract.View) mFragment, mTaskId, mStudentUid);
    }

    /**
     * 学生做题情况
     */
    protected InstituteTeacherTaskStudentStatusFragment createStatusFragment() {
        return InstituteTeacherTaskStudentStatusFragment.newInstance(mIsClickRead);
    }
}
