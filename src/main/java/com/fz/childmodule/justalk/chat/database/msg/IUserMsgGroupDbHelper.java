/*
 * Per-conversation group contract, read by self and peer uid or updated from one message.
 */
package com.fz.childmodule.justalk.chat.database.msg;

public interface IUserMsgGroupDbHelper {
    boolean updateMessageGroup(MessageDb messageDb);

    int getUnreadCount(int selfUid, int peerUid);

    MessageGroupDb getMessageGroup(int selfUid, int peerUid);
}
