// Stand-in for the SingSound speech-scoring native engine binding (com.tt.SSound), a vendor jar
// with a native library not served by Maven. No native engine exists here: ssound_new answers 0
// (no engine), which the app's engine reports as "init fail"; every call on an engine answers -1.
package com.tt;

import android.content.Context;

public class SSound {
    public static final int SSOUND_MESSAGE_TYPE_JSON = 1;
    public static final int SSOUND_MESSAGE_TYPE_BIN = 2;

    /** Results and compressed audio from the engine. */
    public abstract static class ssound_callback {
        public abstract int run(byte[] reqId, int type, byte[] data, int size);
    }

    public static long ssound_new(String cfg, Context context) {
        return 0;
    }

    public static int ssound_delete(long engine) {
        return -1;
    }

    public static int ssound_start(long engine, String cfg, byte[] reqId, ssound_callback callback, Context context) {
        return -1;
    }

    public static int ssound_feed(long engine, byte[] data, int size) {
        return -1;
    }

    public static int ssound_stop(long engine) {
        return -1;
    }

    public static int ssound_cancel(long engine) {
        return -1;
    }

    public static int ssound_log(long engine, String log) {
        return 0;
    }
}
