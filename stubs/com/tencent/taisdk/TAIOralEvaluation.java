// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk), a vendor aar not served by Maven.
// Sends audio chunks for scoring. Tencent's server can't be reached from here: each chunk is taken
// (onResult with code 0), and when the last chunk (bEnd) arrives the listener gets no result and
// ERROR_NETWORK, on the main thread.
package com.tencent.taisdk;

import android.os.Handler;
import android.os.Looper;

public class TAIOralEvaluation {
    public static final int OK = 0;
    public static final int ERROR_NETWORK = 2;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private TAIOralEvaluationListener mListener;

    public void setListener(TAIOralEvaluationListener listener) {
        mListener = listener;
    }

    public void oralEvaluation(TAIOralEvaluationParam param, final TAIOralEvaluationData data,
                               final TAIOralEvaluationCallback callback) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(new TAIError(OK, ""));
                }
                TAIOralEvaluationListener listener = mListener;
                if (data != null && data.bEnd && listener != null) {
                    listener.onEvaluationData(data, null, new TAIError(ERROR_NETWORK, "network unavailable"));
                }
            }
        });
    }
}
