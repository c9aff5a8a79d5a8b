/*
 * Shows a teacher one student's report on an open task as a Weex page. createJump writes the task
 * id, student uid, name and avatar as extras, and initData reads them back under the same keys.
 * getBundleUrl passes all four to the script as query parameters, and the student name also fills
 * the screen title. Playback stops on pause and audio is released on destroy through explicit
 * broadcasts to a receiver named by string.
 */
package com.fz.childmodule.mclass.ui_weex;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.childmodule.mclass.ui_weex.presenter.WeexOpenTaskTeaPresenter;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.weex.AbsWeexBaseActivity;

public class WeexOpenTaskTeaReportActivity extends AbsWeexBaseActivity<WeexOpenTaskTeaPresenter> {

    public static OriginJump createJump(Context context, String taskId, String stuUid, String stuName
    , String stuAvatar) {
        // Each of the four keys is read back in initData, so a rename must change both places at
        // once.
        return new OriginJump(context, WeexOpenTaskTeaReportActivity.class).putExtra("KEY_TASK_ID", taskId)
            .putExtra("KEY_STU_UID", stuUid)
            .putExtra("KEY_STU_NAME", stuName)
            .putExtra("KEY_STU_AVATAR", stuAvatar);
    }

    public String taskId;

    public String stuUid;

    public String stuName;

    public String stuAvatar;

    @Override
    public void initData() {
        // Any missing extra leaves its field null, and that null appears as "null" in the URL and
        // in the title.
        taskId = getIntent().getStringExtra("KEY_TASK_ID");
        stuUid = getIntent().getStringExtra("KEY_STU_UID");
        stuName = getIntent().getStringExtra("KEY_STU_NAME");
        stuAvatar = getIntent().getStringExtra("KEY_STU_AVATAR");
        mPresenter = new WeexOpenTaskTeaPresenter();
    }

    @Override
    public String getBundleUrl() {
        // Each value is inserted as given, so task "12", uid "34", name "Amy", avatar "a.png" and
        // jump source "x" give
        // "opentaskTeaReport/entry.js?pageSource=x&taskId=12&stuUid=34&stuName=Amy&stuAvatar=a.png".
        return new StringBuilder("opentaskTeaReport/entry.js").append("?")
            .append(String.format("pageSource=%1s", getJumpFrom())).append("&")
            .append(String.format("taskId=%1s", taskId)).append("&")
            .append(String.format("stuUid=%1s", stuUid)).append("&")
            .append(String.format("stuName=%1s", stuName)).append("&")
            .append(String.format("stuAvatar=%1s", stuAvatar))
            .toString();
    }

    @Override
    public String getJsFileName() {
        return "opentaskTeaReport/entry.js";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // stuName is set in initData, which this relies on running before this line; a name "Amy"
        // shows as "Amy的活动".
        mTvTitle.setText(String.format("%s的活动", stuName));
    }

    @Override
    public void onPause() {
        super.onPause();
        // 通知音频管理停止播放
        Intent intent = new Intent("ACTION_AUDIO_STOP");
        intent.setComponent(new ComponentName(mActivity, "com.fz.childdubbing.receiver.AudioManagerRecevier"));
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 通知音频管理释放资源
        Intent intent = new Intent("ACTION_AUDIO_RELEASE");
        // The explicit component limits delivery to the named receiver, matching the stop signal
        // sent in onPause.
        intent.setComponent(new ComponentName(mActivity, "com.fz.childdubbing.receiver.AudioManagerRecevier"));
        sendBroadcast(intent);
    }
}
