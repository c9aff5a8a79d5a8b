// Stand-in for JVerification (cn.jiguang.verifysdk, JiGuang one-tap phone-number login), not served by Maven.
// There is no JiGuang service or SIM operator gateway here: init never succeeds, the network is
// reported as not supporting verification, pre-login answers 2016 ("network does not support
// verification") and login answers 6001 ("failed to get the login token"), through the caller's
// listener on the main thread. No login page is shown.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    public static final int CODE_NETWORK_NOT_SUPPORTED = 2016;
    public static final int CODE_LOGIN_TOKEN_FAILED = 6001;

    private static JVerifyUIConfig sUIConfig;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        sUIConfig = config;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NETWORK_NOT_SUPPORTED, "network does not support verification");
            }
        });
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_LOGIN_TOKEN_FAILED, "failed to get the login token", null);
            }
        });
    }

    public static void dismissLoginAuthActivity() {
        // no login page is ever shown
    }
}
