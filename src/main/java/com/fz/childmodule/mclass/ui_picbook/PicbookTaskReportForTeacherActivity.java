/*
 * Hosts a teacher-facing report of one student's task and drives it with the student task-detail
 * presenter. ARouter fills the task id and student name from the extras, the title becomes the
 * name followed by "的活动", and then the presenter is built around the hosted fragment.
 */
package com.fz.childmodule.mclass.ui_picbook;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ui_picbook.contract.PicbookTaskDetailForStudentContract;
import com.fz.childmodule.mclass.ui_picbook.presenter.PicbookTaskDetailForStudentPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;

public class PicbookTaskReportForTeacherActivity extends FZBaseFragmentActivity {
    @Autowired(name = "key_id")
    public String mTaskId;

    @Autowired(name = "KEY_NAME")
    public String mStuName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because both the title and the presenter read the injected
        // fields.
        ARouter.getInstance().inject(this);
        mTvTitle.setText(mStuName + "的活动");
        // The hosted fragment is cast to the student detail View, and the presenter is built with
        // that view and the task id.
        new PicbookTaskDetailForStudentPresenter((PicbookTaskDetailForStudentContract.View) mFragment, mTaskId);
    }

    @Override
    public Fragment createFragment() {
        return new PicbookTaskReportForTeachertFragment();
    }
}
