// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// the error codes the app compares with the codes its render listener receives.
package org.apache.weex.common;

public enum WXErrorCode {
    WX_DEGRAD_ERR_NETWORK_BUNDLE_DOWNLOAD_FAILED("-1002", "degrade: network bundle download failed"),
    WX_ERR_JS_FRAMEWORK("-1001", "js framework error");

    private final String mErrorCode;
    private final String mErrorMsg;

    WXErrorCode(String errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
