// Stand-in for the Getui push SDK (com.igexin.sdk), not served by Maven.
// The result of setting tags: serial number and result code.
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {
    private String mSn;
    private String mCode;

    public String getSn() {
        return mSn;
    }

    public String getCode() {
        return mCode;
    }
}
