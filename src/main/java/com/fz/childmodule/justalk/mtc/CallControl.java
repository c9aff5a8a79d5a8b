/*
 * Holds the state of the current call in one process-wide instance and enforces its time limit
 * through a TimerManager. startTimer builds the timer from availableTime and limitTime, registers
 * the caller's listeners and this object, and starts it; relaseTimer or stopTimer tear it down
 * again. When a recharge-success broadcast arrives while callId is set and compat is enabled, the
 * handler fetches the talk permission 5 s later, pushes the new timeout and alert time into the
 * timer, and broadcasts that the limit changed. On timeout it sends a local call-termination
 * broadcast and drops the timer.
 */
package com.fz.childmodule.justalk.mtc;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.chat.data.CourseInfo;
import com.fz.childmodule.justalk.compat.CompatHelper;
import com.fz.childmodule.justalk.data.javabean.ForeignerTalkPermission;
import com.fz.childmodule.justalk.data.javabean.TalkPermission;
import com.fz.childmodule.justalk.mtc.sdk.MtcCallDelegate;
import com.fz.childmodule.justalk.net.JustalkNetApi;
import com.fz.childmodule.justalk.utils.JustTalkIdCreater;
import com.fz.lib.childbase.common.WeakHandler;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class CallControl implements TimerManager.ITimeoutListener, TimerManager.ITimeAlertListener, BroadCastReceiverUtil.OnReceiveBroadcast {
    private static final String TAG = "CallControl";

    private static CallControl instance = null;
    public String callId;
    public String remoteNumber;
    public String sessionTitle;
    public String callTitle;
    /**
     * Seconds of call time allowed; the timer works in milliseconds, so 300 here becomes a 300000
     * ms timeout.
     */
    public long availableTime = 0;
    public long limitTime;
    public long extraTime;
    public boolean limitReached;
    /**
     * 是否已经在通话
     */
    public boolean isCalling;
    /**
     * 是否已经连接上对方, 包括视频和音频
     */
    public boolean isConnected;

    public boolean isVideoEnabled;
    public CourseInfo courseInfo;
    public CallMode callMode = CallMode.COMMON;
    public boolean isAlertShown;
    public String remark;
    public boolean isMuted;

    private TimerManager timerManager;
    /**
     * Runs on the application's main looper; message 1 is the delayed refetch queued by onReceive,
     * and compat is checked again when it is delivered, not only when it is queued.
     */
    WeakHandler handler = new WeakHandler(JustalkProviderManager.getInstance().getApplication().getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            FZLogger.debug(TAG, "handleMessage, msg.what == " + message.what);
            if (message.what == 1 && CompatHelper.getInstance().isCompatEnabled()) {
                fetchTalkPermission();
            }
            return false;
        }
    });


    /**
     * Lazily creates the shared instance under the class lock; creating it also registers the
     * recharge receiver, as the constructor does for every instance.
     */
    public static synchronized CallControl getInstance() {
        if (instance == null) {
            instance = new CallControl();
        }
        return instance;
    }

    public CallControl() {
        BroadCastReceiverUtil.registerReceiver(JustalkProviderManager.getInstance().getApplication(), new String[]{"com.intent.recharge.success"}, this);
    }

    /**
     * 获取通话时限
     */
    private void fetchTalkPermission() {
        FZLogger.debug(TAG, "handleMessage");
        // Both endpoints take the uid derived from callId; which endpoint is used is decided by
        // whether callId is a foreigner id.
        int jt = JustTalkIdCreater.getUid(callId);
        if (JustTalkIdCreater.isForeigner(callId)) {
            JustalkNetApi service = new JustalkNetApi();
            FZNetBaseSubscription.subscribe(service.fetchForeignerPermission(jt, 1), new FZNetBaseSubscriber<FZResponse<ForeignerTalkPermission>>() {
                @Override
                public void onFail(String errMsg) {
                    super.onFail(errMsg);
                }

                @Override
                public void onSuccess(FZResponse<ForeignerTalkPermission> netDataFZResponse) {
                    super.onSuccess(netDataFZResponse);
                    // Sets the timer's timeout right away, then sets it again below together with
                    // the alert time; either way 120 seconds becomes 120000 ms, and nothing
                    // happens if no timer exists.
                    availableTime = netDataFZResponse.data.seconds;
                    setRemainingSeconds(availableTime);
                    limitTime = netDataFZResponse.data.limit;
                    if (timerManager != null) {
                        timerManager.setAlertTime(limitTime * 1000);
                        timerManager.setTimeout(availableTime * 1000);
                    }
                    // Clears both flags so the alert state starts fresh against the new limit.
                    limitReached = false;
                    isAlertShown = false;
                    BroadCastReceiverUtil.sendBroadcast(JustalkProviderManager.getInstance().getApplication(), "com.intent.change.limit.time");
                }
            });
        } else {
            JustalkNetApi service = new JustalkNetApi();
            FZNetBaseSubscription.subscribe(service.fetchPermission(jt, 1), new FZNetBaseSubscriber<FZResponse<TalkPermission>>() {
                @Override
                public void onFail(String errMsg) {
                    // On failure the fields and the timer keep their previous values.
                    super.onFail(errMsg);
                }

                @Override
                public void onSuccess(FZResponse<TalkPermission> netDataFZResponse) {
                    super.onSuccess(netDataFZResponse);
                    availableTime = netDataFZResponse.data.available_time;
                    limitTime = netDataFZResponse.data.limit_time;
                    if (timerManager != null) {
                        timerManager.setAlertTime(limitTime * 1000);
                        timerManager.setTimeout(availableTime * 1000);
                    }
                    limitReached = false;
                    isAlertShown = false;
                    BroadCastReceiverUtil.sendBroadcast(JustalkProviderManager.getInstance().getApplication(), "com.intent.change.limit.time");
                }
            });
        }
    }

    /**
     * Reads the timer's alert time, not its timeout, and turns milliseconds into seconds by
     * integer division, e.g. 59999 ms gives 59; returns 0 when no timer exists.
     */
    public long getRemainingSeconds() {
        if (timerManager != null) {
            return timerManager.getAlertTime() / 1000;
        }
        return 0;
    }

    @Override
    public void onTimeout() {
        FZLogger.debug(TAG, "onTimeout .. ");
        // Reports the call as ended with the time-out reason, then releases the timer so hasTimer
        // turns false and the getters return 0.
        sendCallEndBroadcast(MtcCallDelegate.TEARM_REASON_KEY.MY_CALL_TIME_OUT.toString());
        CallControl.getInstance().stopTimer();

        // Asks the float window to close only when compat is enabled and that service is running.
        if (CompatHelper.getInstance().isCompatEnabled() && FloatWindowService.isRunning) {
            BroadCastReceiverUtil.sendBroadcast(JustalkProviderManager.getInstance().getApplication(), "com.prilavex.peiyin.action.CLOASE_FLOAT_WINDOW", "end_call_key", 1);
        }
    }

    /**
     * The timer's timeout converted to whole seconds, or 0 with no timer.
     */
    public long getLimitSeconds() {
        if (timerManager != null) {
            return timerManager.getTimeout() / 1000;
        }
        return 0;
    }

    public boolean hasTimer() {
        return timerManager != null;
    }

    /**
     * Dropping the reference makes the next startTimer build a new timer sized from availableTime.
     */
    public void stopTimer() {
        if (timerManager != null) {
            timerManager.release();
            timerManager = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Ignored unless compat is enabled and a call id is set; reset() clears callId, so after
        // reset a recharge queues no refetch.
        if (TextUtils.equals(action, "com.intent.recharge.success")) {
            if (!CompatHelper.getInstance().isCompatEnabled()) {
                return;
            }

            if (!TextUtils.isEmpty(callId)) {
                handler.sendEmptyMessageDelayed(1, 5000);
            }
        }
    }

    /**
     * Clears per-call fields; callTitle, remark, limitReached, isAlertShown, isConnected and any
     * running timer are left as they are.
     */
    public void reset() {
        callId = "";
        remoteNumber = "";
        sessionTitle = "";
        isCalling = false;
        availableTime = 0;
        limitTime = 0;
        extraTime = 0;
        courseInfo = null;
        callMode = CallMode.COMMON;
        isMuted = false;
        isVideoEnabled = false;
    }

    /**
     * availableTime must be set before the first call, since a new timer is sized from it, and 0
     * gives a 0 ms timeout; if a timer already exists it is reused and keeps its current timeout.
     */
    public void startTimer(TimerManager.ITimeSecondListener l, TimerManager.ITimeoutListener timeoutListener, TimerManager.ITimeAlertListener timeAlertListener) {
        FZLogger.debug(TAG, "startChatTimer..");
        if (timerManager == null) {
            timerManager = new TimerManager(availableTime * 1000);
        }
        timerManager.addSecondListener(l);
        timerManager.addTimeoutListener(timeoutListener);
        timerManager.setAlertTimeWithListener(limitTime, timeAlertListener);

        // This object also listens, so onTimeout can broadcast the call end no matter which
        // listeners the caller passed.
        timerManager.addTimeoutListener(this);
        timerManager.addAlertListener(this);
        timerManager.startTimer(1000,  1000);
        // For example, 60 seconds available against a 120 second limit marks the alert as already
        // shown; 200 against 120 leaves it unshown.
        if (availableTime < limitTime) {
            getInstance().isAlertShown = true;
        } else {
            getInstance().isAlertShown = false;
        }
    }

    /**
     * Does nothing without a timer; unlike startTimer it adds the alert listener without changing
     * the alert time.
     */
    public void addListeners(TimerManager.ITimeSecondListener l, TimerManager.ITimeoutListener timeoutListener, TimerManager.ITimeAlertListener timeAlertListener) {
        if (timerManager != null) {
            timerManager.addSecondListener(l);
            timerManager.addTimeoutListener(timeoutListener);
            timerManager.addAlertListener(timeAlertListener);
        }
    }

    public void removeListeners(TimerManager.ITimeSecondListener l, TimerManager.ITimeoutListener timeoutListener, TimerManager.ITimeAlertListener timeAlertListener) {
        if (timerManager != null) {
            timerManager.removeSecondListener(l);
            timerManager.removeTimeoutListener(timeoutListener);
            timerManager.removeAlertListener(timeAlertListener);
        }
    }

    /**
     * Removes the caller's listeners and this object, then stops the timer through stopTimer
     * rather than release, as the stopTimer method here does, and drops the reference.
     */
    public void relaseTimer(TimerManager.ITimeSecondListener l, TimerManager.ITimeoutListener timeoutListener, TimerManager.ITimeAlertListener timeAlertListener) {
        FZLogger.debug(TAG, "startChatTimer..");
        if (timerManager != null) {
            timerManager.removeTimeoutListener(timeoutListener);
            timerManager.removeSecondListener(l);
            timerManager.removeAlertListener(timeAlertListener);

            timerManager.removeTimeoutListener(this);
            timerManager.removeAlertListener(this);
            timerManager.stopTimer();
            timerManager = null;
        }
    }

    public void addSecondListener(TimerManager.ITimeSecondListener l) {
        if (timerManager != null) {
            timerManager.addSecondListener(l);
        }
    }

    public void removeSecondListener(TimerManager.ITimeSecondListener l) {
        if (timerManager != null) {
            timerManager.removeSecondListener(l);
        }
    }

    /**
     * Whole seconds elapsed by integer division, or 0 with no timer.
     */
    public long getElapsedSeconds() {
        if (timerManager == null) {
            return 0;
        }
        return timerManager.getElapsedTime() / 1000;
    }

    @Override
    public void onTimeAlert(boolean finished) {
        if (isAlertShown) {
            return;
        }
    }

    /**
     * Seconds become milliseconds for the timer; without a timer the call does nothing, so values
     * fetched before startTimer live only in the fields.
     */
    public void setRemainingSeconds(long seconds) {
        if (timerManager == null) {
            return;
        }
        timerManager.setTimeout(seconds * 1000);
    }

    /**
     * Builds a MtcCallTermedNotification intent whose extra_info JSON carries the float window's
     * call id, status 1000 and the given reason key; LocalBroadcastManager delivers it only to
     * receivers in this app process.
     */
    public void sendCallEndBroadcast(String descriptionKey) {
        Intent closeCallIntent = new Intent("MtcCallTermedNotification");
        // 主动挂断电话
        JSONObject callEndInfo = new JSONObject();
        try {
            callEndInfo.put("MtcCallIdKey", FloatWindowService.getCallId());
            callEndInfo.put("MtcCallStatusCodeKey", 1000);
            callEndInfo.put("MtcCallDescriptionKey", descriptionKey);
            FZLogger.debug(TAG, "handletimeout,callEndInfo:" + callEndInfo.toString());
            closeCallIntent.putExtra("extra_info", callEndInfo.toString());
            closeCallIntent.putExtra("call_end_if_active", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LocalBroadcastManager.getInstance(JustalkProviderManager.getInstance().getApplication()).sendBroadcast(closeCallIntent);
    }
}
