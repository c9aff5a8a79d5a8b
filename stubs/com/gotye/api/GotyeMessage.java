// Stand-in for the Gotye IM SDK (com.gotye.api), a vendor jar not served by Maven.
// A message: sender, receiver, text, ids, date (seconds) and send state.
package com.gotye.api;

public class GotyeMessage {
    private static long sNextDbId = 1;

    private final GotyeChatTarget mSender;
    private final GotyeChatTarget mReceiver;
    private final String mText;
    private final long mDbId;
    private long mId;
    private final long mDate;
    private GotyeMessageStatus mStatus = GotyeMessageStatus.GotyeMessageStatusSending;

    private GotyeMessage(GotyeChatTarget sender, GotyeChatTarget receiver, String text) {
        mSender = sender;
        mReceiver = receiver;
        mText = text;
        synchronized (GotyeMessage.class) {
            mDbId = sNextDbId++;
        }
        mDate = System.currentTimeMillis() / 1000L;
    }

    public static GotyeMessage createTextMessage(GotyeChatTarget sender, GotyeChatTarget receiver, String text) {
        return new GotyeMessage(sender, receiver, text);
    }

    public GotyeChatTarget getSender() {
        return mSender;
    }

    public GotyeChatTarget getReceiver() {
        return mReceiver;
    }

    public String getText() {
        return mText;
    }

    public long getDbId() {
        return mDbId;
    }

    public long getId() {
        return mId;
    }

    public long getDate() {
        return mDate;
    }

    public GotyeMessageStatus getStatus() {
        return mStatus;
    }

    void setStatus(GotyeMessageStatus status) {
        mStatus = status;
    }
}
