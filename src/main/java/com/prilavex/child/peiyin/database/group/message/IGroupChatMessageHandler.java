/*
 * The storage contract for group chat messages, implemented by GroupChatMessageHandler. Boolean
 * results report whether the operation ran without error. Lookups return lists, which may be null.
 */
package com.prilavex.child.peiyin.database.group.message;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface IGroupChatMessageHandler {
	void setDbUtils(DbUtils dbUtils);
	boolean saveOrUpdateGroupMessageList(List<GroupChatMessage> msgList);
	boolean saveOrUpdateGroupMessage(GroupChatMessage msg);
	/**
	 * This overload updates the state, time and message id of the row with this id rather than
	 * saving a whole object.
	 */
	boolean saveOrUpdateGroupMessage(String id, long msgId, long createTime, int state);
	List<GroupChatMessage> findGroupMessageListByGruopId(String accountName, String gruopId, int count);
	List<GroupChatMessage> findMoreGroupMessageListByGruopId(String accountName, String gruopId, int count, long beforeTime);
	List<GroupChatMessage> findLastedGroupMessageListByGroupId(String accountName);
	boolean updateMessageListSendState(String id, int sendState);
	boolean deleteGroupMessageByGroupId(String accountName, String gotyeGroupId);
	boolean deleteGroupMessageById(String id);
	boolean updataGroupMessageReaded(String id);
}
