/*
 * Hosts the teacher authentication screen. createJump carries the caller's page_from value as an
 * extra, and createFragment hands it to FZTeacherAuthFragment. onCreate sets the toolbar title and
 * hides the divider below it.
 */
package com.fz.childmodule.mclass.ui.teacher_auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class FZTeacherAuthActivity extends FZBaseFragmentActivity {

    /**
     * pageFrom is stored under the "page_from" key that createFragment reads back.
     */
    public static OriginJump createJump(Context mActivity, String pageFrom) {
        return CommonHelper.originJumpWithString(mActivity, FZTeacherAuthActivity.class, "page_from", pageFrom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("老师认证");
        mToolbarDivider.setVisibility(View.GONE);
    }

    @Override
    public Fragment createFragment() {
        // The value is null if the activity was started without the extra.
        return FZTeacherAuthFragment.newInstance(getIntent().getStringExtra("page_from"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are passed on by hand so the fragment sees them; the cast assumes mFragment is
        // always the FZTeacherAuthFragment built in createFragment.
        super.onActivityResult(requestCode, resultCode, data);
        ((FZTeacherAuthFragment) mFragment).onActivityResult(requestCode, resultCode, data);
    }
}
