// Stand-in for the Getui common-component SDK's schedule queue (com.getui.gtc.base.util), not
// served by Maven: runs each added task once, after its delay, on one background thread. (The
// app's own com.getui.gtc.schedule hands it its tasks.)
package com.getui.gtc.base.util;

import android.os.Handler;
import android.os.HandlerThread;

public class ScheduleQueue {
    private static ScheduleQueue sInstance;

    private final Handler mHandler;

    private ScheduleQueue() {
        HandlerThread thread = new HandlerThread("gtc-schedule");
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    public static synchronized ScheduleQueue getInstance() {
        if (sInstance == null) {
            sInstance = new ScheduleQueue();
        }
        return sInstance;
    }

    public void addSchedule(Runnable task, long delayMillis) {
        if (task != null) {
            mHandler.postDelayed(task, Math.max(0, delayMillis));
        }
    }
}
