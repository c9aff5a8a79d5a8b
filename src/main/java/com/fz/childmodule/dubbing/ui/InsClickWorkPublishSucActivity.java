/*
 * Shows the screen that follows publishing a work. The jump carries a task id, an ins id and a
 * completion flag as intent extras. initData reads them back and makes the status bar fully
 * transparent, and the fragment is built from those values. Activity results and new intents are
 * forwarded to the shared ShareProxy, so sharing started from this screen can report back.
 */
package com.fz.childmodule.dubbing.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.utils.FZSystemBarUtils;

public class InsClickWorkPublishSucActivity extends FZBaseFragmentActivity {
    public String taskId;
    public String insId;
    public boolean isComplete;

    /**
     * The three keys here must match the ones read in initData.
     */
    public static OriginJump buildJump(Context context, String taskId, String insId, boolean isComplete) {
        return CommonHelper.originJumpWithString(context, InsClickWorkPublishSucActivity.class, "KEY_TASK_ID", taskId)
                .putExtra("KEY_INS_ID", insId)
                .putExtra("KEY_IS_COMPLETE", isComplete);
    }

    @Override
    public void initData() {
        super.initData();
        // Window styling is done in initData rather than onCreate: toolbar hidden, status bar
        // fully transparent and dark mode off.
        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT, 0.0F);
        setDarkMode(false);
        taskId = getIntent().getStringExtra("KEY_TASK_ID");
        insId = getIntent().getStringExtra("KEY_INS_ID");
        // A missing flag reads as false, so the fragment treats the work as not complete.
        isComplete = getIntent().getBooleanExtra("KEY_IS_COMPLETE", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Fragment createFragment() {
        // Passes the values initData read from the intent.
        return InsClickWorkPublishSucFragment.newInstance(taskId, insId, isComplete);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share singleton after the base class has handled it.
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request and result codes are passed as zero, since a new intent carries neither.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Share callbacks may also arrive through a new intent
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }
}
