/*
 * Hosts the answering screen: createJump puts the institution id, task id and origin into the
 * Intent, initData has ARouter copy the first two into the @Autowired fields, and createFragment
 * passes them to FZExerciseAnswerFragment. A broadcast receiver, registered in onCreate and
 * removed in onDestroy, lets other code close this screen by sending ACTION_FINISH_EXERCISE.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.constants.IBroadcastConstants;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class FZExerciseAnswerActivity extends FZBaseFragmentActivity {
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;
    @Autowired(name = "key_id")
    public String mTaskId;

    public BroadcastReceiver finishReceiver;

    public static OriginJump createJump(Context context, String institutionId, String taskId, String jumpFrom) {
        // The keys KEY_INS_ID and key_id must stay equal to the @Autowired names, because
        // injection looks the extras up by those strings.
        return CommonHelper.originJumpWithString(context, FZExerciseAnswerActivity.class, "KEY_INS_ID", institutionId)
                .putString("key_id", taskId).putString("key_jump_from", jumpFrom);
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("答题");
        IntentFilter filter = new IntentFilter();
        filter.addAction(IBroadcastConstants.ACTION_FINISH_EXERCISE);
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Checks the action as well as relying on the filter, so only the finish action
                // closes the page.
                if (IBroadcastConstants.ACTION_FINISH_EXERCISE.equals(action)) {
                    finish();
                }
            }
        };
        registerReceiver(finishReceiver, filter);
    }

    @Override
    public Fragment createFragment() {
        return FZExerciseAnswerFragment.newInstance(mInstituteId, mTaskId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(finishReceiver);
    }
}
