package refactor.thirdParty;

import android.util.Log;

/**
 * The refactor line's log: messages go to the Android log under their tag.
 */
public class ThirdPartyLogger {

    public static final String DEFAULT_TAG = "FZLog";

    public static void log(String tag, String msg) {
        Log.d(tag == null ? DEFAULT_TAG : tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag == null ? DEFAULT_TAG : tag, String.valueOf(msg));
    }

    public static void logDefault(String msg) {
        log(DEFAULT_TAG, msg);
    }
}
