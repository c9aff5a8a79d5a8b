// Stand-in for the Getui push SDK (com.igexin.sdk), not served by Maven.
// A notification shown by the push service: message id, title and content.
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {
    private String mMessageId;
    private String mTitle;
    private String mContent;

    public String getMessageId() {
        return mMessageId;
    }

    public void setMessageId(String messageId) {
        mMessageId = messageId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }
}
