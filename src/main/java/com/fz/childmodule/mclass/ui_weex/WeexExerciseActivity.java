/*
 * Hosts a Weex practice-exercise page and loads its script from the local Weex directory when the
 * file exists there, otherwise from the asset path. createJump puts the question data into
 * FZWeexSupportingPracticeModule's static state before the screen opens. The activity later reads
 * that shared state (mExerciseList, mTotalTime) when the user backs out. A receiver registered in
 * onCreate and unregistered in onDestroy closes the screen on the finish-exercise broadcast.
 * Backing out with a non-empty exercise list shows a dialog, and choosing to leave submits the
 * record through the presenter, then finishes whether the submit succeeds or fails.
 */
package com.fz.childmodule.mclass.ui_weex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.bean.ExerciseExerciseRecord;
import com.fz.childmodule.mclass.data.constants.IBroadcastConstants;
import com.fz.childmodule.mclass.ui_weex.contract.WeexExerciseContract;
import com.fz.childmodule.mclass.ui_weex.moudle.FZWeexSupportingPracticeModule;
import com.fz.childmodule.mclass.ui_weex.presenter.WeexExercisePresenter;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.weex.AbsWeexBaseActivity;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZSystemBarUtils;

import java.util.ArrayList;

import org.apache.weex.WXSDKInstance;

public class WeexExerciseActivity extends AbsWeexBaseActivity<WeexExerciseContract.Presenter> implements WeexExerciseContract.View {

    public static final String TAG = WeexExerciseActivity.class.getSimpleName();

    public static OriginJump createJump(Context context, String insId, String taskId,
                                        int activityId, ArrayList datas,
                                        ExerciseExerciseRecord record, String jumpFrom) {
        // The list, record and activity id go to the module's static fields, not into the Intent,
        // so this call must come before the screen reads them; only the two ids and the jump
        // source travel as extras.
        FZWeexSupportingPracticeModule.resetQuestList(taskId, insId, activityId, datas, record);

        return new OriginJump(context, WeexExerciseActivity.class).putExtra("KEY_INS_ID", insId)
                .putExtra("key_id", taskId)
                .putExtra("key_jump_from", jumpFrom);
    }

    /**
     * Created and registered in onCreate and unregistered in onDestroy, so onDestroy relies on
     * onCreate having run.
     */
    public BroadcastReceiver exitReceiver;

    /**
     * These names must match the putExtra keys in createJump, and the values stay null until
     * initData calls ARouter inject.
     */
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;
    @Autowired(name = "key_id")
    public String mTaskId;

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public String getBundleUrl() {
        // With jump source "home" this builds "supportingPractice/entry.js?&pageSource=home"; the
        // "?&" leaves an empty first query parameter before pageSource.
        return new StringBuilder().append("supportingPractice/entry.js").append("?&")
                .append("pageSource=").append(getJumpFrom()).toString();
    }

    @Override
    public String getJsFileName() {
        // The same relative script path used for the asset is appended to the module's local Weex
        // directory, so both sources must keep one layout.
        String weexPath = FZWeexSupportingPracticeModule.mWeexLocalPath + "/" + "supportingPractice/entry.js"; //SD卡weex路径
        if (Utils.isFileExist(weexPath)) { //存在就走SD卡
            FZLogger.debug(TAG, "检测到sdCard有weex文件，从sdCard加载" + weexPath);
            return weexPath;
        } else {
            return "supportingPractice/entry.js";   //默认走asset下路径
        }
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        super.onViewCreated(instance, view);
        FZSystemBarUtils.setImmersive(this);
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        FZSystemBarUtils.setStatusBarDarkFont(this);
        // 标题栏下移一个状态栏的高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mToolbar.getLayoutParams();
        layoutParams.topMargin = FZSystemBarUtils.getStatusBarHeight(this);
        mToolbar.setLayoutParams(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so anything the base class runs during its own onCreate sees
        // the earlier mPresenter; setPresenter can later replace it.
        mPresenter = new WeexExercisePresenter(this);
        mTvTitle.setText("活动");
        mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction(IBroadcastConstants.ACTION_FINISH_EXERCISE);
        exitReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter already limits delivery to this action, so this check only matters if
                // more actions are added to the filter.
                if (IBroadcastConstants.ACTION_FINISH_EXERCISE.equals(action)) {
                    FZLogger.debug(TAG, "收到活动完成的广播，关闭界面...");
                    finish();
                }
            }
        };
        registerReceiver(exitReceiver, filter);

        // Asked on every creation, so recording exercises already have the microphone when the
        // page needs it.
        FZPermissionSDK.requestAudioPermission("开启录音权限,才能完成录音习题哦~", WeexExerciseActivity.class.getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // Reads the shared static list; when it is empty no record is pending and the default back
        // behaviour closes the screen at once.
        if (FZWeexSupportingPracticeModule.mExerciseList.size() > 0) {
            SimpleDialog dialog = new SimpleDialog(mActivity).setMessage("确定放弃本次答题吗？系统将保存您的答题记录，下次进来可以继续答题哦~")
            .setCancelText("狠心放弃")
            .setConfirmText("坚持答题");
            dialog.listener = new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onCancelClick(View view) {
                    // 放弃答题时先保存答题记录，再关闭界面
                    mPresenter.submitExercise(mInstituteId, mTaskId, FZWeexSupportingPracticeModule.mTotalTime, FZWeexSupportingPracticeModule.mExerciseList, new FZNetBaseSubscriber() {
                        @Override
                        public void onFail(String message) {
                            FZToast.showShortToast(FZProviderManager.getInstance().getApplication(), "习题记录保存失败，" + " message == " + message);
                            finish();
                        }

                        @Override
                        public void onSuccess(FZResponse response) {
                            FZLogger.debug(TAG , "习题记录保存成功");
                            finish();
                        }
                    });
                }

                // Left empty so that choosing to keep answering only dismisses the dialog and the
                // screen stays open.
                @Override
                public void onConfirmClick(View view) {

                }
            };
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean showToolBar() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so the receiver cannot fire into an activity being
        // torn down.
        unregisterReceiver(exitReceiver);
        super.onDestroy();
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if the object is not a
        // WeexExerciseContract.Presenter.
        mPresenter = (WeexExerciseContract.Presenter) presenter;
    }
}
