/*
 * Keeps a fixed task list, InitTask then ReportTask, filled by the static block, and hands every
 * task to ScheduleQueue the first time start is called.
 */
package com.getui.gtc.schedule;

import android.text.TextUtils;

import com.getui.gtc.base.util.ScheduleQueue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScheduleManager {

    public static List<ScheduleTask> tasks = new ArrayList<>();
    public static AtomicBoolean started = new AtomicBoolean(false);

    static {
        tasks.add(new InitTask());
        tasks.add(new ReportTask());
    }

    public static String sanitize(String src) {
        // Null or empty input returns an empty string rather than null.
        if (TextUtils.isEmpty(src)) return "";

        if (src.contains("|")) {
            // Every pipe is replaced, so "a|b|c" becomes "a$b$c".
            src = src.replace("|", "$");
        }

        return src;
    }

    public static void start() {
        // getAndSet lets only the first caller register tasks, even across threads; later calls
        // return at once.
        if (started.getAndSet(true)) {
            return;
        }

        for (ScheduleTask task : tasks) {
            // Each task is passed the same value, 10 * 1000 = 10000 ms.
            ScheduleQueue.getInstance().addSchedule(task, 10 * 1000L);
        }
    }
}
