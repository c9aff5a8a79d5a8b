// Stand-in for the VsPay payment SDK (cn.crd), a vendor jar not served by Maven. No payment can be
// made here: pay and request answer "not paid" (code -1) through the listener on the main thread.
// Only a test may change the answer, through answerForTest.
package cn.crd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.crd.pay.IPayListener;

import java.util.Map;

public class VsPay {
    public static final int CODE_PAID = 0;
    public static final int CODE_NOT_PAID = -1;

    private static volatile int sAnswerCode = CODE_NOT_PAID;
    private static volatile String sAnswerMessage = "not paid";

    /** For tests only: sets the code and message every later call answers with. */
    public static void answerForTest(int code, String message) {
        sAnswerCode = code;
        sAnswerMessage = message;
    }

    /** Starts a payment (the "command" parameter says which, e.g. "payMonth"). */
    public static void pay(Activity activity, Map<String, String> params, IPayListener listener) {
        answer(listener);
    }

    /** The SDK's obfuscated name of pay. */
    public static void a(Activity activity, Map<String, String> params, IPayListener listener) {
        pay(activity, params, listener);
    }

    /** Sends a non-payment command, e.g. "refundMonth". */
    public static void request(Activity activity, Map<String, String> params, IPayListener listener) {
        answer(listener);
    }

    private static void answer(final IPayListener listener) {
        if (listener == null) {
            return;
        }
        final int code = sAnswerCode;
        final String message = sAnswerMessage;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(code, message);
            }
        });
    }
}
