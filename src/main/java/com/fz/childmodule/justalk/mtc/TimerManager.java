/*
 * Counts elapsed time on a java.util.Timer thread and notifies listeners on every tick. Alert
 * listeners learn whether the remaining time is under the alert threshold, second listeners get
 * the elapsed milliseconds, and timeout listeners fire once when elapsed time reaches the timeout.
 * Each tick adds a fixed 1000 ms, whatever period was passed to startTimer. The listener lists are
 * copy-on-write lists, each also guarded by its own monitor, and every callback runs on the timer
 * thread. stopTimer resets the count, and release also empties every list.
 */
package com.fz.childmodule.justalk.mtc;

import com.fz.lib.logger.FZLogger;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 计时器管理类，所有计时都通过此类进行
 */
public class TimerManager {

    private static final String LOG_TAG = "TimerManager";

    /**
     * Milliseconds, in the same unit as elapsedTime, which grows by 1000 per tick.
     */
    private long timeout;
    /**
     * Milliseconds added up since the last start; stopTimer sets it back to 0.
     */
    private long elapsedTime;

    private Timer timer;
    private List<ITimeSecondListener> secondListeners;
    private List<ITimeoutListener> timeoutListeners;
    private List<ITimeAlertListener> alertListeners;
    private List<ISubTimeAlertListener> subAlertListeners;
    /**
     * 超时报警时长
     */
    private long alertTime;
    // 子超时报警时间
    private long subAlertTime;

    /**
     * Only the timeout is set here; alertTime and subAlertTime start at 0.
     */
    public TimerManager(long timeout){
        this.timeout = timeout;
        secondListeners = new CopyOnWriteArrayList<>();
        timeoutListeners = new CopyOnWriteArrayList<>();
        alertListeners = new CopyOnWriteArrayList<>();
        subAlertListeners = new CopyOnWriteArrayList<>();
    }


    public long getAlertTime() {
        return alertTime;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * Stops the timer, then empties all four lists, so any listener must be registered again
     * before the instance is reused.
     */
    public void release(){
        stopTimer();
        synchronized (secondListeners){
            secondListeners.clear();
        }
        synchronized (timeoutListeners){
            timeoutListeners.clear();
        }
        synchronized (alertListeners){
            alertListeners.clear();
        }
        synchronized (subAlertListeners){
            subAlertListeners.clear();
        }
    }

    public void setAlertTime(long alertSec) {
        alertTime = alertSec;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * 设置计时器提醒时间
     *
     * @param alertSeconds 提醒时长 秒
     */
    public void setAlertTimeWithListener(long alertSeconds, ITimeAlertListener listener) {
        synchronized (alertListeners){
            // Seconds become milliseconds: 60 gives 60000. With a 300000 ms timeout, the alert
            // flag turns true once elapsed time passes 240000.
            this.alertTime = alertSeconds * 1000;
            alertListeners.add(listener);
        }
    }

    public void removeTimeAlertListener(ITimeAlertListener listener){
        synchronized (alertListeners){
            // remove already does nothing for an absent listener; the contains check only makes
            // that explicit.
            if (alertListeners.contains(listener)) {
                alertListeners.remove(listener);
            }
        }
    }

    public void addTimeAlertListener(ITimeAlertListener listener){
        synchronized (alertListeners){
            alertListeners.add(listener);
        }
    }

    public void removeTimeSecondListener(ITimeSecondListener listener){
        synchronized (secondListeners){
            secondListeners.remove(listener);
        }
    }

    public void addTimeSecondListener(ITimeSecondListener listener){
        synchronized (secondListeners){
            secondListeners.add(listener);
        }
    }

    public void removeTimeoutListener(ITimeoutListener listener){
        synchronized (timeoutListeners){
            timeoutListeners.remove(listener);
        }
    }

    public void addTimeoutListener(ITimeoutListener listener){
        synchronized (timeoutListeners){
            timeoutListeners.add(listener);
        }
    }

    /**
     * 开始计时
     */
    public void startTimer(long delay, long period) {
        // Any running timer is cancelled and elapsedTime reset to 0, so a restart counts from
        // zero.
        stopTimer();
        timer = new Timer();
        // delay and period are in milliseconds. The period sets how often ticks come, but each
        // tick still adds exactly 1000 to elapsedTime.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                //循环执行代码
                elapsedTime += 1000;
                FZLogger.debug(LOG_TAG, "start,mTime:" + elapsedTime + ",mTimeout == " + timeout);
                // With a 5000 ms timeout this fires on the fifth tick. The task cancels itself,
                // calls the timeout listeners, then clears the timeout, second and alert lists.
                if (elapsedTime >= timeout) {//时间到
                    FZLogger.debug(LOG_TAG, "start,timeout..");
                    cancel();
                    synchronized (timeoutListeners){
                        if (timeoutListeners != null) {
                            for (ITimeoutListener listener : timeoutListeners) {
                                listener.onTimeout();
                            }
                        }
                        timeoutListeners.clear();
                    }
                    synchronized (secondListeners){
                        secondListeners.clear();
                    }
                    synchronized (alertListeners){
                        alertListeners.clear();
                    }
                } else {
                    synchronized (subAlertListeners){
                        // 改变提示时间
                        if (null != subAlertListeners && (subAlertTime - elapsedTime) == 60 * 1000) {
                            for (ISubTimeAlertListener listener : subAlertListeners) {
                                listener.onSubTimeAlertWarning();
                            }
                        }

                        // 子超时提醒
                        if (null != subAlertListeners && elapsedTime == subAlertTime) {
                            for (ISubTimeAlertListener listener : subAlertListeners) {
                                listener.onSubTimeAlert();
                            }
                        }
                    }
                    synchronized (alertListeners){
                        if (alertListeners != null) {
                            for (ITimeAlertListener listener : alertListeners) {
                                // Alert listeners are called on every tick with either true or
                                // false, so the flag reports a state, not a one-off event.
                                listener.onTimeAlert((timeout - elapsedTime) < alertTime);
                            }
                        }
                    }
                    FZLogger.debug(LOG_TAG, "start,mTime % 1000:" + elapsedTime % 1000);
                    // elapsedTime moves from 0 in steps of 1000, so this modulo test holds on
                    // every tick.
                    if (elapsedTime % 1000 == 0 && secondListeners != null) {
                        for (ITimeSecondListener listener : secondListeners) {
                            listener.onSecond(elapsedTime);
                        }
                    }
                }
            }
        }, delay, period);
    }

    /**
     * 停止计时
     */
    public void stopTimer() {
        FZLogger.debug(LOG_TAG, "cancel..");
        if (timer != null){
            timer.cancel();
            FZLogger.debug(LOG_TAG, "canceled..");
            timer = null;
        }
        // The count is reset even when no timer was running, so getElapsedTime reads 0 after any
        // stop.
        this.elapsedTime = 0;
    }

    private interface ISubTimeAlertListener {
        void onSubTimeAlert();
        void onSubTimeAlertWarning();
    }

    /**
     * isAlert is true while the remaining milliseconds are below alertTime.
     */
    public interface ITimeAlertListener{
        void onTimeAlert(boolean isAlert);
    }

    /**
     * Receives the elapsed milliseconds, for example 3000 on the third tick.
     */
    public interface ITimeSecondListener{
        void onSecond(long elapsedTime);
    }

    /**
     * Called at most once per run, on the timer thread; the listener is then dropped from the
     * list.
     */
    public interface ITimeoutListener{
        void onTimeout();
    }

}
