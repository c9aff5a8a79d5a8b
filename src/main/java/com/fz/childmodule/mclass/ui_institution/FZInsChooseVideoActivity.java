/*
 * Hosts the video-choosing fragment and gives callers OriginJump builders that put the institute
 * id, active flag, album-only flag and a source label into the intent. initData has ARouter copy
 * those extras into the @Autowired fields, and createFragment passes the fields to the fragment.
 * Leaving with back always reports RESULT_OK.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class FZInsChooseVideoActivity extends FZBaseFragmentActivity {
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;
    @Autowired(name = "KEY_IS_ACTIVE")
    public boolean mIsActive;
    @Autowired(name = "KEY_JUST_ALBUM")
    public boolean mJustAlbum;

    /**
     * Sets only KEY_JUST_ALBUM, so after injection mInstituteId stays null and mIsActive stays
     * false.
     */
    public static OriginJump createAlbumJump(Context context, boolean justAlbum) {
        OriginJump jump = new OriginJump(context, FZInsChooseVideoActivity.class);
        return jump.putBoolean("KEY_JUST_ALBUM", justAlbum);
    }

    /**
     * An empty or null id is labelled as coming from a class ("班级"), otherwise from an institution
     * ("机构"); the label index is fixed at 10 and the active flag at false.
     */
    public static OriginJump createJump(Context context, String instituteId) {
        if (TextUtils.isEmpty(instituteId)) {
            return createJumpWithSource(context, instituteId, 10, false,"班级");
        } else {
            return createJumpWithSource(context, instituteId, 10, false,"机构");
        }
    }

    public static OriginJump createJumpWithDefaultLabel(Context context, String instituteId, int defLabelIndex, boolean isActive) {
        if (TextUtils.isEmpty(instituteId)) {
            return createJumpWithSource(context, instituteId, defLabelIndex, isActive,"班级");
        } else {
            return createJumpWithSource(context, instituteId, defLabelIndex, isActive,"机构");
        }
    }

    /**
     * The institute id goes in through CommonHelper, then the active flag and source label are
     * chained onto the same jump.
     */
    public static OriginJump createJumpWithSource(Context context, String instituteId, int defLabelIndex, boolean isActive, String jumpFrom) {
        OriginJump jump = CommonHelper.originJumpWithString(context, FZInsChooseVideoActivity.class,
                "KEY_INS_ID", instituteId);
        return jump.putBoolean("KEY_IS_ACTIVE", isActive)
                .putString("key_jump_from",jumpFrom);
    }

    @Override
    public void initData() {
        super.initData();
        // Fills mInstituteId, mIsActive and mJustAlbum from the intent; createFragment reads them,
        // so it only sees the extras after this has run.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("选择视频");
    }

    @Override
    public Fragment createFragment() {
        return FZInsChooseVideoFragment.newInstance(mInstituteId, mIsActive, mJustAlbum);
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed so the result is in place when the activity finishes.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
