package com.fz.lib.logger.log;

import java.util.ArrayDeque;

/**
 * A user action (1 to foreground, 2 to background, 3 other) with its name and a remark, such as
 * the screen's class name, written to the Logan file.
 */
public class ActionLog extends BusinessLog {

    public static final int TYPE = 2;

    private static final int POOL_SIZE = 10;
    private static final ArrayDeque<ActionLog> POOL = new ArrayDeque<>();

    public int action;
    public String name;
    public String remark;

    public static ActionLog obtain(int action, String name, String remark) {
        ActionLog log;
        synchronized (POOL) {
            log = POOL.poll();
        }
        if (log == null) {
            log = new ActionLog();
        }
        log.action = action;
        log.name = name;
        log.remark = remark;
        log.time = System.currentTimeMillis();
        return log;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public void recycle() {
        action = 0;
        name = null;
        remark = null;
        time = 0;
        synchronized (POOL) {
            if (POOL.size() < POOL_SIZE) {
                POOL.push(this);
            }
        }
    }
}
