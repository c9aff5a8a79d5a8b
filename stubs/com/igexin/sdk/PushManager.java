// Stand-in for the Getui push SDK (com.igexin.sdk), not served by Maven.
// The push client. No Getui push service is on this device: initializing and turning push on or
// off do nothing (no client id ever arrives), and binding, unbinding and feedback answer false.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private IUserLoggerInterface mLogger;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        log("push service not available");
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        mLogger = logger;
    }

    public void turnOnPush(Context context) {
    }

    public void turnOffPush(Context context) {
    }

    public boolean bindAlias(Context context, String alias) {
        return false;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return false;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    private void log(String message) {
        if (mLogger != null) {
            mLogger.log(message);
        }
    }
}
