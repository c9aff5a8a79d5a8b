/*
 * Hosts the error-word fragment for one student's task. Callers build the jump with
 * buildJumpIntent, whose extra keys match the @Autowired names. initData injects those fields
 * through ARouter. onCreate then sets the title from the student name and creates an
 * FZErrorWordPresenter bound to the fragment, passing the task id and student uid.
 */
package com.fz.childmodule.mclass.ui.error_word;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class FZErrorWordActivity extends FZBaseFragmentActivity{

    @Autowired(name = "key_id")
    String mTaskId;
    @Autowired(name = "key_uid")
    String mStudentUid;
    @Autowired(name = "KEY_STUDENT_NAME")
    String mStudentName;

    /**
     * key_jump_from is put on the jump, but no injected field here reads it.
     */
    public static OriginJump buildJumpIntent(Context context, String taskId, String studentUid, String studentName, String jumpFrom) {
        return new OriginJump(context, FZErrorWordActivity.class)
                .putExtra("key_id", taskId)
                .putExtra("key_uid", studentUid)
                .putExtra("KEY_STUDENT_NAME", studentName)
                .putExtra("key_jump_from", jumpFrom);
    }

    @Override
    protected void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected fields are read here, after super.onCreate, so they must already be filled
        // by then.
        mTvTitle.setText(mStudentName+"的作业");
        new FZErrorWordPresenter((FZErrorWordContract.View) mFragment, mTaskId, mStudentUid);
    }

    @Override
    protected Fragment createFragment() {
        return createErrorWordFragment();
    }

    /**
     * Subclasses can override this to supply a different FZErrorWordFragment.
     */
    protected FZErrorWordFragment createErrorWordFragment(){
        return FZErrorWordFragment.newInstance();
    }

}
