/*
 * Shows the signed-in student's own report for an open task as a Weex page. The task id comes from
 * the Intent, and the current user's uid is sent as stuUid. Playback is stopped on pause and audio
 * is released on destroy through explicit broadcasts to the same named receiver used by the other
 * task pages.
 */
package com.fz.childmodule.mclass.ui_weex;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ui_weex.presenter.WeexOpenTaskTeaPresenter;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.weex.AbsWeexBaseActivity;

public class WeexOpenTaskStuReportActivity extends AbsWeexBaseActivity<WeexOpenTaskTeaPresenter> {

    public static OriginJump createJump(Context context, String taskId) {
        return new OriginJump(context, WeexOpenTaskStuReportActivity.class).putExtra("KEY_TASK_ID", taskId);
    }

    public String taskId;

    @Override
    public void initData() {
        // The extra key must match the one written by createJump, and the value is null when it is
        // absent.
        taskId = getIntent().getStringExtra("KEY_TASK_ID");
        mPresenter = new WeexOpenTaskTeaPresenter();
    }

    @Override
    public String getBundleUrl() {
        // Task "12" and uid "34" with jump source "x" give
        // "opentaskStuReport/entry.js?pageSource=x&taskId=12&stuUid=34".
        return new StringBuilder("opentaskStuReport/entry.js").append("?")
            .append(String.format("pageSource=%1s", getJumpFrom())).append("&")
            .append(String.format("taskId=%1s", taskId)).append("&")
            .append(String.format("stuUid=%1s", ClassProviderManager.getInstance().getUser().getStringUid()))
            .toString();
    }

    @Override
    public String getJsFileName() {
        return "opentaskStuReport/entry.js";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("活动报告");
    }

    @Override
    public void onPause() {
        super.onPause();
        // 通知音频管理停止播放
        Intent intent = new Intent("ACTION_AUDIO_STOP");
        // The component is named by a string, so renaming that receiver class silently stops the
        // pause signal from arriving.
        intent.setComponent(new ComponentName(mActivity, "com.fz.childdubbing.receiver.AudioManagerRecevier"));
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 通知音频管理释放资源
        Intent intent = new Intent("ACTION_AUDIO_RELEASE");
        intent.setComponent(new ComponentName(mActivity, "com.fz.childdubbing.receiver.AudioManagerRecevier"));
        // Sent after super.onDestroy, so the release request still goes out even though the Weex
        // page is already torn down.
        sendBroadcast(intent);
    }
}
