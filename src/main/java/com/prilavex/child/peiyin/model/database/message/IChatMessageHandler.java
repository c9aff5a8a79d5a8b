/*
 * Declares the storage contract for chat messages kept through a DbUtils instance: saving one
 * message or a list, marking send, read and update states by user or by message id, deleting by
 * user, by message type or by group, fetching limited message lists, and counting unread or total
 * messages.
 */
package com.prilavex.child.peiyin.model.database.message;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface IChatMessageHandler {

	/**
	 * Supplies the DbUtils instance the implementation works against; the handlers that sit beside
	 * this interface also take one in their constructors and let this setter replace it later.
	 */
	void setDbUtils(DbUtils dbUtils);
	boolean updateAllListUpdateState(String status_chat, boolean update);
	
	boolean updateMessageListSendState(String userId, int frome,int to);
	
	List<ChatMessage> findLastedMessageListByUserId(String userId);

	boolean saveOrUpdateMessage(ChatMessage msg);

	boolean saveOrUpdateMessageList(List<ChatMessage> msgList);
	
	boolean updateAllListUpdateStateByUserId(String status_chat, String userId, boolean update);

	boolean updateMessageListReadStateByUserId(String userId, String status_chat, boolean update);

    boolean updateMessageReadStateById(String msgId, boolean readState);

	boolean deleteMessageList(String other_userId);
	boolean deleteMessageListByType(String other_userId, String messageType);
	boolean deleteGroupMessageById(String g_userId);
    List<ChatMessage> findMessageListByUserId(String status_chat, String userId, int limit);

    List<ChatMessage> findMessageListByUserId(String status_chat,
			String userId, int limit, long uiId);
    
    void updataUserMessageReaded(String userId);

    void clearAllMessage();
    
    int findUnreadMsgCount(String user_id);
    
    int findUnreadMsgCount(String status_chat,String user_id);
    
    void updateUnreadMsgCount(String user_id, String type, int count);

    long findMessageCount(String userId);
}
