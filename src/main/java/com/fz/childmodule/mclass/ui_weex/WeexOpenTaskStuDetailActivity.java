/*
 * Shows a student's open-task detail as a Weex page, using the task id read from the Intent and
 * the current user's uid as query parameters. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, and it closes itself when a successful FZEventTask arrives. On pause
 * and on destroy it sends explicit broadcasts to a receiver class named by string, asking it first
 * to stop playback and then to release audio.
 */
package com.fz.childmodule.mclass.ui_weex;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.ui_weex.presenter.WeexOpenTaskStuDetailPercent;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.weex.AbsWeexBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WeexOpenTaskStuDetailActivity extends AbsWeexBaseActivity<WeexOpenTaskStuDetailPercent> {

    public static OriginJump createJump(Context context, String taskId) {
        return new OriginJump(context, WeexOpenTaskStuDetailActivity.class).putExtra("KEY_TASK_ID", taskId);
    }

    public String taskId;

    @Override
    public void initData() {
        // The value is null when the extra is missing, and getBundleUrl then writes the text
        // "null" into the URL.
        taskId = getIntent().getStringExtra("KEY_TASK_ID");
        mPresenter = new WeexOpenTaskStuDetailPercent();
    }

    @Override
    public String getBundleUrl() {
        // %1s prints its argument as text, so jump source "x", task "12" and uid "34" give
        // "opentaskStuDetail/entry.js?pageSource=x&taskId=12&uid=34".
        return new StringBuilder("opentaskStuDetail/entry.js").append("?")
            .append(String.format("pageSource=%1s", getJumpFrom())).append("&")
            .append(String.format("taskId=%1s", taskId)).append("&")
            .append(String.format("uid=%1s", ClassProviderManager.getInstance().getUser().getStringUid()))
            .toString();
    }

    @Override
    public String getJsFileName() {
        return "opentaskStuDetail/entry.js";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mTvTitle.setText("活动详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        // 通知音频管理停止播放
        Intent intent = new Intent("ACTION_AUDIO_STOP");
        // setComponent makes the broadcast explicit, so only the class named by this string
        // receives it; if no receiver of that name is declared, the broadcast goes nowhere and
        // playback is not stopped.
        intent.setComponent(new ComponentName(mActivity, "com.fz.childdubbing.receiver.AudioManagerRecevier"));
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so a task event posted
        // after destruction cannot call finish on this instance.
        EventBus.getDefault().unregister(this);
        // 通知音频管理释放资源
        Intent intent = new Intent("ACTION_AUDIO_RELEASE");
        intent.setComponent(new ComponentName(mActivity, "com.fz.childdubbing.receiver.AudioManagerRecevier"));
        sendBroadcast(intent);
    }

    @Subscribe
    public void onEventBus(FZEventTask eventTask) {
        // Only successful task events close the page; failed ones leave it open.
        if (eventTask.isSuccess) {
            finish();
        }
    }
}
