package com.fz.childmodule.mine.im.data.javaimpl;

import com.fz.childmodule.mine.im.common.ResultCallback;
import com.fz.childmodule.mine.im.data.javabean.MessageStatus;

/**
 * The IM store on the device: a conversation's history, its draft, its unread state and the
 * received state of single messages. imType is 1 for private chats and 2 for groups.
 */
public interface InterfaceImLocal {

    /** Up to count messages older than lastMsgId (-1 for the newest); the callback gets a List of ImMessage. */
    void getChatMessages(int imType, String targetId, int lastMsgId, int count, ResultCallback callback);

    /** Keeps the unsent input of the conversation. */
    void saveDraft(int imType, String targetId, String content);

    /** The callback gets the saved draft as a String. */
    void getDraft(int imType, String targetId, ResultCallback callback);

    /** Marks every message of the conversation read; callback may be null. */
    void clearUnreadStatus(int imType, String targetId, ResultCallback callback);

    /** Stores the read/listened/downloaded flags of one received message. */
    void setMessageReceivedStatus(int msgId, MessageStatus status);
}
