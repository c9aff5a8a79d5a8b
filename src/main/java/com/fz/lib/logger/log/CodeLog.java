package com.fz.lib.logger.log;

import java.util.ArrayDeque;

/**
 * A code log line (level, tag, message) forwarded from the logger to the Logan file.
 */
public class CodeLog extends BusinessLog {

    public static final int TYPE = 1;

    private static final int POOL_SIZE = 10;
    private static final ArrayDeque<CodeLog> POOL = new ArrayDeque<>();

    /** 0 verbose, 1 debug, 2 info, 3 warn, 4 error. */
    public int level;
    public String tag;
    public String message;

    public static CodeLog obtain(int level, String tag, String message) {
        CodeLog log;
        synchronized (POOL) {
            log = POOL.poll();
        }
        if (log == null) {
            log = new CodeLog();
        }
        log.level = level;
        log.tag = tag;
        log.message = message;
        log.time = System.currentTimeMillis();
        return log;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public void recycle() {
        level = 0;
        tag = null;
        message = null;
        time = 0;
        synchronized (POOL) {
            if (POOL.size() < POOL_SIZE) {
                POOL.push(this);
            }
        }
    }
}
