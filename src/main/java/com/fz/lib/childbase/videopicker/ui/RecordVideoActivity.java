/*
 * Hosts the video recording fragment: it reads the maximum duration from the launching intent and
 * builds the fragment with it. It closes with a toast when no camera is reported, and sends the
 * back key to the fragment's discard path.
 */
package com.fz.lib.childbase.videopicker.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.utils.FZSystemBarUtils;

/**
 * 拍摄Activity
 */

public class RecordVideoActivity extends FZBaseFragmentActivity {
    /**
     * Puts maxDuration under KEY_MAX_DURATION, the same key initData reads back.
     */
    public static OriginJump createJump(Context context, int maxDuration) {

        return CommonHelper.originJumpWithInt(context, RecordVideoActivity.class, "KEY_MAX_DURATION", maxDuration);
    }


    public int maxDuration;

    @Override
    public Fragment createFragment() {
        return RecordVideoFragment.newInstance(maxDuration);
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults to 0 when the intent has no KEY_MAX_DURATION extra.
        maxDuration = this.getIntent().getIntExtra("KEY_MAX_DURATION", 0);
    }
    @Override
    public void onBackPressed(){
        // Casts mFragment to RecordVideoFragment, and the default back handling is never called,
        // so leaving goes only through discardAndFinish.
        RecordVideoFragment fragment = (RecordVideoFragment) mFragment;
        fragment.discardAndFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        // With no camera feature, the activity finishes and returns before the status bar is
        // styled.
        if (!isValidCameraExist()) {
            FZToast.showShortToast(this, "抱歉，未检测到摄像头");
            finish();
            return;
        }
        FZSystemBarUtils.setStatusBarColor(this, Color.BLACK);
    }

    private boolean isValidCameraExist() {
        // Only asks whether the system declares the camera feature; no camera is opened here.
        boolean b=getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);

        return b;
    }
}
