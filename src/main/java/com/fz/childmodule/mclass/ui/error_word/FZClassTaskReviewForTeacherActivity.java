/*
 * Hosts a teacher's review of one student's task inside a single fragment. createJump builds the
 * launch with the task id, student id, student name and source, and initData lets the router fill
 * the annotated fields from those extras. onCreate then titles the screen with the student's name
 * and builds the presenter for the fragment, using the instance id, task id and student id.
 */
package com.fz.childmodule.mclass.ui.error_word;

import android.content.Context;
import android.os.Bundle;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZClassTaskReviewForTeacherActivity extends FZBaseFragmentActivity<FZClassTaskReviewForTeacherFragment> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static OriginJump createJump(Context context, String taskId, String studentId, String studentName, String jumpFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, taskId, studentId, studentName, jumpFrom}, null, changeQuickRedirect, true, 11054, new Class[]{Context.class, String.class, String.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // No KEY_INS_ID extra is put here, so a launch built only by this method leaves mInsId
        // null after injection. key_jump_from has no annotated field in this class.
        return CommonHelper.originJumpWithString(context, FZClassTaskReviewForTeacherActivity.class, "key_id", taskId)
                .putExtra("key_uid", studentId)
                .putExtra("KEY_STUDENT_NAME", studentName)
                .putExtra("key_jump_from", jumpFrom);
    }

    @Autowired(name = "key_id")
    public String mTaskId;
    @Autowired(name = "key_uid")
    public String mStudentUid;
    @Autowired(name = "KEY_STUDENT_NAME")
    public String mStudentName;
    @Autowired(name = "KEY_INS_ID")
    public String mInsId;

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11056, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Injection runs after the base initData and fills the four annotated fields below from
        // the intent.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11057, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Reads an injected field, so it relies on injection having run; a null name is
        // concatenated as the text null.
        mTvTitle.setText(mStudentName + "的活动");
        // The presenter is created without being stored here. The fragment is cast to the
        // contract's view type and receives the instance id first, then the task id and student
        // id.
        new FZClassTaskReviewForTeacherPresenter((FZClassTaskReviewForTeacherContract.View) mFragment, mInsId, mTaskId, mStudentUid);
    }

    @Override
    public FZClassTaskReviewForTeacherFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11058, new Class[0], FZClassTaskReviewForTeacherFragment.class);
        if (result.isSupported) {
            return (FZClassTaskReviewForTeacherFragment) result.result;
        }
        return FZClassTaskReviewForTeacherFragment.getInstance();
    }
}
