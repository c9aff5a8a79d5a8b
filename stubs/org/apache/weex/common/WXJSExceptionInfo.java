// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// a script error report.
package org.apache.weex.common;

public class WXJSExceptionInfo {
    private final String mErrCode;
    private final String mException;

    public WXJSExceptionInfo(String errCode, String exception) {
        mErrCode = errCode;
        mException = exception;
    }

    @Override
    public String toString() {
        return "WXJSExceptionInfo{errCode=" + mErrCode + ", exception=" + mException + "}";
    }
}
