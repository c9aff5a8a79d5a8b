/*
 * Renders the video call clock into one or more TextViews, reading the call mode, course data and
 * elapsed seconds from the CallControl singleton. In common mode it shows the time elapsed. In
 * course mode it shows the time remaining against the smaller of the limit seconds and the lesson
 * length, and it turns the text red in the last minute. When the remaining time reaches zero it
 * also ends the call and stops the timer. Both public methods wrap their views in a list and hand
 * it to one private worker, so every view given gets the same string and colour.
 */
package com.fz.childmodule.justalk.mtc;

import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.mtc.sdk.MtcCallDelegate;
import com.fz.childmodule.justalk.utils.TimeUtils;
import com.fz.lib.logger.FZLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频通话计时格式化
 */
public class OnCallTimeTextHelper {

    private static final String LOG_TAG = "OnCallTimeTextHelper";

    /**
     * 设置视频通话时间的TextView
     */
    public static void showOnCallTimeViews(TextView tv1, TextView tv2) {
        List<TextView> list = new ArrayList<>();
        list.add(tv1);
        list.add(tv2);
        showOnCallTimeForViews(list);
    }

    /**
     * 设置视频通话时间的TextView
     */
   public static void showOnCallTimeView(TextView tv1) {
        List<TextView> list = new ArrayList<>();
        list.add(tv1);
        showOnCallTimeForViews(list);
    }
    /**
     * 设置视频通话时间的TextView
     */
    private static void showOnCallTimeForViews(List<TextView> tvListView) {
        // An empty or null list returns before CallControl is read, so no view changes and no
        // call-end broadcast is sent.
        if (tvListView == null || tvListView.size() == 0){
            FZLogger.debug(LOG_TAG, "showOnCallTime,param error.");
            return;
        }
        if (CallControl.getInstance().callMode == CallMode.COMMON){
            long callTimeDurationSec = CallControl.getInstance().getElapsedSeconds();
            FZLogger.debug(LOG_TAG, "showOnCallTime,callTimeDurationSec:" + callTimeDurationSec);
            // Seconds are scaled to milliseconds for formatDuration; for example, 75 elapsed
            // seconds is passed as 75000.
            String timeStr = TimeUtils.formatDuration(callTimeDurationSec * 1000);
            FZLogger.debug(LOG_TAG, "showOnCallTime,timeStr:" + timeStr);
            for (TextView tv:tvListView){
                tv.setText(timeStr);
            }
        }else if (CallControl.getInstance().callMode == CallMode.COURSE){
            // lesson_time is multiplied by 60 here and below, so it is used as minutes turned into
            // seconds.
            if (CallControl.getInstance().courseInfo == null || CallControl.getInstance().courseInfo.lesson_time * 60 < 0){
                FZLogger.debug(LOG_TAG, "showOnCallTime,no callCourse..");
                return;
            }
            long totalTimeDurationSec = CallControl.getInstance().getLimitSeconds();
            // A zero limit returns early and leaves the views, their colour and the timer
            // untouched.
            if (totalTimeDurationSec == 0) return;
            FZLogger.debug(LOG_TAG, "showOnCallTime,totalTimeDurationSec:" + totalTimeDurationSec);
            String tearmReason;
            long courseCallTime;
            // The cap is the smaller of the two values. A 1200 s limit with a 25-minute lesson
            // (1500 s) gives courseCallTime 1200 and MY_CALL_TIME_OUT. A 1800 s limit gives 1500
            // and MY_CALL_COURSE_TIME_OUT. Equal values take the lesson branch.
            if (totalTimeDurationSec < CallControl.getInstance().courseInfo.lesson_time * 60) {
                courseCallTime = totalTimeDurationSec;
                tearmReason = MtcCallDelegate.TEARM_REASON_KEY.MY_CALL_TIME_OUT.toString();
            } else {
                courseCallTime = CallControl.getInstance().courseInfo.lesson_time * 60;
                tearmReason = MtcCallDelegate.TEARM_REASON_KEY.MY_CALL_COURSE_TIME_OUT.toString();
            }
            FZLogger.debug(LOG_TAG, "showOnCallTime,courseCallTime:" + courseCallTime);
            long remainTime = courseCallTime - CallControl.getInstance().getElapsedSeconds();
            FZLogger.debug(LOG_TAG, "showOnCallTime,remainTime:" + remainTime);
            // At or below zero the end broadcast is sent and the timer is stopped, but the method
            // still goes on to colour and write the remaining value.
            if (remainTime <= 0) {
                CallControl.getInstance().sendCallEndBroadcast(tearmReason);
                CallControl.getInstance().stopTimer();

            }
            if (remainTime <= 60) {//小于一分钟显示字体要改为红色
                for (TextView tv:tvListView){
                    tv.setTextColor(Color.RED);
                }
                // The toast is tied to the exact value 60, so it shows only on the refresh where
                // exactly one minute remains, not on every red refresh.
                if (remainTime == 60){
                    Toast.makeText(
                            JustalkProviderManager.getInstance().getApplication(),
                            "本节课程时长还剩1分钟,请注意!",Toast.LENGTH_SHORT)
                            .show();
                }
            } else {
                // Above one minute the colour is set back to white on every refresh, which undoes
                // an earlier red on the same views.
                for (TextView tv:tvListView){
                    tv.setTextColor(Color.WHITE);
                }
            }
            String timeStr = TimeUtils.formatDuration(remainTime * 1000);
            FZLogger.debug(LOG_TAG, "showOnCallTime,timeStr:" + timeStr);
            for (TextView tv:tvListView){
                tv.setText(timeStr);
            }
        }
    }
}
