package com.fz.lib.utils;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Stream helpers: flush and close without throwing.
 */
public class FZIOUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void flush(Flushable flushable) {
        if (flushable == null) {
            return;
        }
        try {
            flushable.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
