// Stand-in for the RongCloud IM SDK (io.rong), not served by Maven.
// A message: its conversation, direction, status, times and content.
package io.rong.imlib.model;

public class Message {
    /** SEND comes first (ordinal 0), RECEIVE second. */
    public enum MessageDirection {
        SEND,
        RECEIVE
    }

    /** In the SDK's order: SENDING, FAILED, SENT, ... */
    public enum SentStatus {
        SENDING,
        FAILED,
        SENT,
        RECEIVED,
        READ,
        DESTROYED,
        CANCELED
    }

    public static class ReceivedStatus {
        private final boolean mListened;

        public ReceivedStatus(boolean listened) {
            mListened = listened;
        }

        public boolean isListened() {
            return mListened;
        }
    }

    private Conversation.ConversationType mConversationType = Conversation.ConversationType.NONE;
    private String mTargetId;
    private int mMessageId;
    private MessageDirection mMessageDirection = MessageDirection.SEND;
    private SentStatus mSentStatus = SentStatus.SENDING;
    private ReceivedStatus mReceivedStatus;
    private long mReceivedTime;
    private long mSentTime;
    private MessageContent mContent;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.mTargetId = targetId;
        message.mConversationType = type;
        message.mContent = content;
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public int getMessageId() {
        return mMessageId;
    }

    public MessageDirection getMessageDirection() {
        return mMessageDirection;
    }

    public SentStatus getSentStatus() {
        return mSentStatus;
    }

    public ReceivedStatus getReceivedStatus() {
        return mReceivedStatus;
    }

    public long getReceivedTime() {
        return mReceivedTime;
    }

    public long getSentTime() {
        return mSentTime;
    }

    public MessageContent getContent() {
        return mContent;
    }
}
