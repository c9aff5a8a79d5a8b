/*
 * Shows class details in a single fragment, picked by the type and group id passed in the
 * launching intent. ARouter injection in initData fills both fields, and createFragment reads them
 * to choose a student or teacher fragment.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class InstituteClassDetailActivity extends FZBaseFragmentActivity {
    @Autowired(name = "KEY_TYPE")
    public int mType;
    @Autowired(name = "KEY_GROUPID")
    public String mGroupId;

    /**
     * Puts type under KEY_TYPE and groupId under KEY_GROUPID, the same keys the injected fields
     * read.
     */
    public static OriginJump buildJump(Context context, int type, String groupId) {
        return CommonHelper.originJumpWithInt(context, InstituteClassDetailActivity.class, "KEY_TYPE", type)
                .putString("KEY_GROUPID", groupId);
    }

    @Override
    public Fragment createFragment() {
        // Type 2 gives the student fragment; any other value, including 0 when the extra is
        // missing, gives the teacher fragment.
        if (mType == 2) {
            return InsStudentClassDetailFragment.newInstance(mGroupId);
        }
        return InsTeacherClassDetailFragment.newInstance(mGroupId);
    }

    @Override
    public void initData() {
        super.initData();
        // Fills mType and mGroupId from the intent; createFragment sees the passed values only if
        // this has already run.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base class's setup comes before the fixed title is
        // written.
        mTvTitle.setText("班级详情");
    }
}
