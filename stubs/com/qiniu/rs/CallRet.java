// Stand-in for the old Qiniu cloud storage Android SDK 6.x (com.qiniu.auth / io / rs), not served by Maven.
// The result of a call to the storage server: HTTP status and response text (or the failure).
package com.qiniu.rs;

public class CallRet {
    private final int mStatusCode;
    private final String mResponse;
    private final Exception mException;

    public CallRet(int statusCode, String response, Exception exception) {
        mStatusCode = statusCode;
        mResponse = response;
        mException = exception;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getResponse() {
        return mResponse;
    }

    public Exception getException() {
        return mException;
    }

    public boolean isOk() {
        return mStatusCode / 100 == 2 && mException == null;
    }
}
