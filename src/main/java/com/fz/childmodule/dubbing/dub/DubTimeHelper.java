/*
 * Measures how long a dubbing session lasts, in one instance shared through getInstance.
 * startTimer stamps the start once, pauseTimer and resumeTimer bracket idle spans that accumulate
 * in subDuration, and addDuration and setDuration bring in time from elsewhere. getDuration
 * combines these into a clamped value. Because the state is shared and startTimer refuses to
 * restart, resetTimer has to run before a new session, and DubbingActivity's intent builders call
 * it for that reason. Every method except setDuration first lets PatchProxy return a replacement
 * result.
 */
package com.fz.childmodule.dubbing.dub;

import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DubTimeHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static DubTimeHelper instance = null;
    public long startTime;
    public long pauseTime;
    public long subDuration;
    public long duration;
    private boolean paused;
    public final String tag = DubTimeHelper.class.getSimpleName();

    public static DubTimeHelper getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 3486, new Class[]{}, DubTimeHelper.class);
        if (result.isSupported) {
            return (DubTimeHelper) result.result;
        }
        if (instance == null) {
            synchronized (DubTimeHelper.class) {
                instance = new DubTimeHelper();
            }
        }
        return instance;
    }

    public void startTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3487, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A non-zero startTime means a session is already running, so a second start is ignored;
        // only resetTimer clears it.
        if (startTime != 0) {
            FZLogger.debug("开始时间已存在，请先调用 reset 方法重置计时");
            return;
        }
        FZLogger.debug(tag, "startTimer .. ");
        startTime = System.currentTimeMillis();
    }

    public void pauseTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3488, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call overwrites pauseTime, so repeated pauses without a resume keep only the latest
        // stamp, and the next resume counts from that stamp.
        pauseTime = System.currentTimeMillis();
        paused = true;
        FZLogger.debug(tag, "pauseTimer .. ");
    }

    public void resumeTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3489, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (startTime == 0) {
            FZLogger.debug(tag, "resumeTimer .. 计时尚未开始");
            return;
        }
        // Only a resume that follows a pause adds paused time, and each pause is counted once.
        if (!paused) {
            return;
        }
        paused = false;
        subDuration += System.currentTimeMillis() - pauseTime;
        FZLogger.debug(tag, "resumeTimer .. mSubDuration == " + subDuration);
    }

    public void addDuration(long duration) {
        if (PatchProxy.proxy(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, 3490, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Zero or negative amounts are not added, but they are still logged.
        if (duration > 0) {
            this.duration += duration;
        }
        FZLogger.debug(tag, "addDuration .. " + duration);
    }

    /** Restores the time already spent on a draft; the timer goes on from there. */
    public void setDuration(long duration) {
        this.duration = duration > 0 ? duration : 0;
    }

    public long getDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3491, new Class[]{}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // Elapsed time runs only up to the last pause stamp. For example, start 10000, pause
        // 70000, duration 20000 and subDuration 5000 give 60000 + 20000 - 5000 = 75000 ms. With no
        // start, only duration minus subDuration counts. The result is then held between 3000 ms
        // and 30 minutes.
        long dur = startTime == 0 ? duration - subDuration : pauseTime - startTime + duration - subDuration;
        if (dur < 3000) {
            dur = 3000;
        } else if (dur > 30 * 60 * 1000) {
            dur = 30 * 60 * 1000;
        }
        FZLogger.debug(tag, "getDuration .. dur == " + dur);
        return dur;
    }

    public void resetTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3492, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(tag, "resetTimer .. ");
        startTime = 0;
        pauseTime = 0;
        subDuration = 0;
        duration = 0;
        paused = false;
    }
}
