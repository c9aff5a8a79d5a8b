// Stand-in for the Getui push SDK (com.igexin.sdk), not served by Maven.
// The result of a feedback report.
package com.igexin.sdk.message;

public class FeedbackCmdMessage extends GTCmdMessage {
    private String mTaskId;
    private String mActionId;
    private String mResult;
    private long mTimeStamp;

    public String getTaskId() {
        return mTaskId;
    }

    public String getActionId() {
        return mActionId;
    }

    public String getResult() {
        return mResult;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }
}
