/*
 * Storage contract for one-to-one chat messages, addressed by the pair of self uid and peer uid or
 * by message id. Writes report success as a boolean.
 */
package com.fz.childmodule.justalk.chat.database.msg;

import java.util.List;

public interface IUserMsgDbHelper {
    MessageDb getMessageDb(int selfUid, int peerUid);

    List<MessageDb> getMessageDbList(int selfUid, int peerUid, int nextPageNum);

    List<MessageDb> getMessageDbListFiltered(int selfUid, int peerUid, String id, int length, long lastTime);

    boolean deleteMessageById(String msgId);

    boolean updateMessageState(String id, int state);

    MessageDb getMessageDbById(String msgId);

    boolean saveMessage(MessageDb messageDb);

    boolean deleteMessagesByPeer(int selfUid, int peerUid);
}
