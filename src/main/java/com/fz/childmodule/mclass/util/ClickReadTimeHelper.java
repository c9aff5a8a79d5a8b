package com.fz.childmodule.mclass.util;

import com.fz.lib.logger.FZLogger;

/**
 * Measures elapsed time as pause (or now, while running) minus start plus accumulated total,
 * minus excluded time, in milliseconds.
 */
public class ClickReadTimeHelper {

    public static ClickReadTimeHelper instance;

    public final String tag = ClickReadTimeHelper.class.getSimpleName();

    public long startTime;
    public long pauseTime;
    public long totalTime;
    public long excludedTime;

    public static ClickReadTimeHelper getInstance() {
        if (instance == null){
            synchronized (ClickReadTimeHelper.class){
                instance = new ClickReadTimeHelper();
            }
        }
        return instance;
    }

    /**
     * 开始计时
     */
    public void startTimer(){
        // A nonzero start means a run is in progress; restarting would discard it, so the call is
        // ignored.
        if (startTime != 0){
            FZLogger.debug("开始时间已存在，请先调用 reset 方法重置计时");
            return;
        }
        FZLogger.debug(tag,"startTimer .. ");
        startTime = System.currentTimeMillis();
    }

    /**
     * 计算计时时长，结果限制在 3 秒到 30 分钟之间
     */
    public long getDuration(){
        long record;
        if (startTime != 0){
            // If pauseTimer has not run since start, pauseTime is zero and the current time
            // serves as the end of the run.
            long endTime = pauseTime != 0 ? pauseTime : System.currentTimeMillis();
            record = endTime - startTime + totalTime - excludedTime;
        }else {
            record = totalTime - excludedTime;
        }

        // Example: a 1200 ms record becomes 3000; 2,000,000 ms becomes 1,800,000 (30 minutes).
        if (record < 3*1000){
            record = 3*1000;
        }else if (record > 30*60*1000){
            record = 30*60*1000;
        }
        FZLogger.debug(tag,"getDuration .. dur == " + record);
        return record;
    }

    /**
     * 暂停计时
     */
    public void pauseTimer(){
        pauseTime = System.currentTimeMillis();
        FZLogger.debug(tag,"pauseTimer .. ");
    }

    /**
     * 继续计时: the time spent paused is left out of the duration.
     */
    public void resumeTimer(){
        if (startTime != 0 && pauseTime != 0){
            excludedTime += System.currentTimeMillis() - pauseTime;
            pauseTime = 0;
        }
        FZLogger.debug(tag,"resumeTimer .. ");
    }

    /**
     * 重置计时, so that startTimer begins a new run.
     */
    public void resetTimer(){
        startTime = 0;
        pauseTime = 0;
        totalTime = 0;
        excludedTime = 0;
        FZLogger.debug(tag,"resetTimer .. ");
    }

}
