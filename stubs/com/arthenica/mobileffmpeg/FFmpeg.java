// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg), not served by Maven. There is no ffmpeg
// binary here, so every command fails at once with Config.RETURN_CODE_FAILURE, which the app's own
// error paths handle; nothing is written.
package com.arthenica.mobileffmpeg;

import android.util.Log;

public class FFmpeg {
    private static final String TAG = "mobile-ffmpeg";

    public static int execute(String command) {
        Log.w(TAG, "ffmpeg is not available, command not run: " + command);
        return Config.RETURN_CODE_FAILURE;
    }

    public static int execute(String[] arguments) {
        return execute(arguments == null ? "" : String.join(" ", arguments));
    }

    public static void cancel() {
        // no command is ever running
    }
}
