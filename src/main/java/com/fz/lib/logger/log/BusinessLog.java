package com.fz.lib.logger.log;

/**
 * A log record written to the Logan file by FZLogger.writeLog: Gson turns its fields into one JSON
 * line, filed under getType(). Records come from a small pool through obtain() and go back with
 * recycle() once written.
 */
public abstract class BusinessLog {

    /** Time the record was made, in milliseconds. */
    public long time;

    /** The Logan type this record is filed under. */
    public abstract int getType();

    /** Clears the record and hands it back to its pool. */
    public abstract void recycle();
}
