/*
 * Hosts FZSchoolAddFragment under the school-add title. After the base onCreate, it passes the
 * fragment the intent's "name" extra and its "is_change_user_info" flag, which is false when the
 * extra is missing.
 */
package com.fz.childmodule.mclass.ui.teacher_auth;

import android.os.Bundle;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * 学校信息填写
 *
 */
public class FZSchoolAddActivity extends FZBaseFragmentActivity {

    @Override
    public FZSchoolAddFragment createFragment() {
        return FZSchoolAddFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTvTile(getString(R.string.child_class_school_add));
        ((FZSchoolAddFragment) mFragment).setSchoolName(getIntent().getStringExtra("name"));
        ((FZSchoolAddFragment) mFragment).isChangeUserInfo = getIntent().getBooleanExtra("is_change_user_info", false);
    }


}
