// Stand-in for the Getui push SDK (com.igexin.sdk), not served by Maven.
// A pass-through message: task id, message id and payload.
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {
    private String mTaskId;
    private String mMessageId;
    private byte[] mPayload;

    public String getTaskId() {
        return mTaskId;
    }

    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    public String getMessageId() {
        return mMessageId;
    }

    public void setMessageId(String messageId) {
        mMessageId = messageId;
    }

    public byte[] getPayload() {
        return mPayload;
    }

    public void setPayload(byte[] payload) {
        mPayload = payload;
    }
}
