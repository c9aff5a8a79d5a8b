/*
 * Hosts the teacher-choice fragment under a fixed title and hides the toolbar divider.
 */
package com.fz.childmodule.mclass.ui.teacher_auth;

import android.os.Bundle;
import android.view.View;

import com.fz.lib.childbase.FZBaseFragmentActivity;

public class FZChooseTeacherActivity extends FZBaseFragmentActivity<FZChooseTeacherFragment> {

    @Override
    protected FZChooseTeacherFragment createFragment() {
        return FZChooseTeacherFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("学习专区");
        mToolbarDivider.setVisibility(View.GONE);
    }
}
