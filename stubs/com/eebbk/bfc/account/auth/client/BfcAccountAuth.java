// Stand-in for the BBK (eebbk) account authorization SDK (com.eebbk.bfc.account.auth.client), a vendor jar not served by Maven.
// The client of the BBK account service. This is not a BBK device: the service is not supported,
// binding reports onDisconnected (on the main thread), and a request enqueued anyway is answered
// through the CallBack with state code 5002 (service not connected).
package com.eebbk.bfc.account.auth.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eebbk.bfc.account.auth.client.request.BaseRequest;

public class BfcAccountAuth {
    public static final String STATE_NOT_CONNECTED = "5002";

    public interface CallBack {
        void onResponse(int requestType, String requestJson, String response);
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected();
    }

    public static class Builder {
        private boolean mDebug;
        private boolean mDebugUrl;
        private String mHost;

        public Builder setDebug(boolean debug) {
            mDebug = debug;
            return this;
        }

        public Builder setDebugUrl(boolean debugUrl) {
            mDebugUrl = debugUrl;
            return this;
        }

        public Builder setHost(String host) {
            mHost = host;
            return this;
        }

        public BfcAccountAuth build(Context context) {
            return new BfcAccountAuth();
        }
    }

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private CallBack mCallBack;

    public boolean isSupport(Context context) {
        return false;
    }

    public void bindService(Context context, CallBack callBack, final ConnectionListener listener) {
        mCallBack = callBack;
        if (listener == null) {
            return;
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                listener.onDisconnected();
            }
        });
    }

    public void unBindService(Context context) {
        mCallBack = null;
    }

    public void enqueue(Context context, final BaseRequest request) {
        final CallBack callBack = mCallBack;
        if (callBack == null || request == null) {
            return;
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(request.getRequestType(), request.toJson(),
                        "{\"stateCode\":\"" + STATE_NOT_CONNECTED + "\",\"stateInfo\":\"service not connected\"}");
            }
        });
    }
}
