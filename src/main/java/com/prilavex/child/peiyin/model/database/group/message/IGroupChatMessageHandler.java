package com.prilavex.child.peiyin.model.database.group.message;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface IGroupChatMessageHandler {

	/**
	 * Swaps the database used by later calls; it does not set up the table again.
	 */
	public void setDbUtils(DbUtils db);

	/**
	 * 批量插入、更新聊天记录
	 * 
	 * @param mList
	 *            GroupChatMessage的列表
	 * @return 如果更新成功，返回true
	 */
	public boolean saveOrUpdateGroupMessageList(List<GroupChatMessage> mList);

	/**
	 * 插入、更新聊天记录
	 * 
	 * @param message
	 *            要保存的聊天记录
	 * @return 如果更新成功，返回true
	 */
	public boolean saveOrUpdateGroupMessage(GroupChatMessage message);

	
	/**
	 * 根据账号和社群的gruopId查找聊天记录
	 * 
	 * @param accountName
	 *            用户对应的账号名称
	 * @param groupName
	 *            社群的gruopId
	 * @param limit
	 *            查找的条数
	 * @return 返回查询到的聊天记录列表
	 */
	public List<GroupChatMessage> findGroupMessageListByGruopId(String accountName,
			String groupName, int limit);

	/**
	 * 根据账号和和社群的groupId，以及消息的时间，在本地找一页聊天记录
	 * 
	 * @param accountName
	 *            用户对应的账号名称
	 * @param gruopId
	 *            社群的gruopId
	 * @param limit
	 *            查找记录的条数
	 * @param last
	 *            社群中最旧的消息的时间
	 * @return 查找好的聊天记录列表
	 */
	public List<GroupChatMessage> findMoreGroupMessageListByGruopId(String accountName,
			String gruopId, int limit, long last);

	/**
	 * 根据账户名称，获取每个社群的最新一条消息
	 * 
	 * @param accountName
	 *            用户对应的账号名称
	 * @return 各社群最新消息的列表
	 */
	public List<GroupChatMessage> findLastedGroupMessageListByGroupId(String accountName);

	/**
	 * 更新消息的已读状态
	 * 
	 * @param id
	 *            消息的id
	 * @return 返回更新是否成功
	 */
	public boolean updataGroupMessageReaded(String id);
	
	/**
	 * 通过消息的id来更新消息的发送的状态
	 * 
	 * @param id
	 *            消息的id
	 * @param state
	 *            消息当前的状态
	 * @return 返回更新是否成功
	 */
	public boolean updateMessageListSendState(String id, int state);

	/**
	 * 根据账号和社群的groupId删除聊天记录
	 * 
	 * @param accountName
	 *            用户对应的账号
	 * @param groupId
	 *            社群的gruopId
	 * @return 返回删除是否成功
	 */
	public boolean deleteGroupMessageByGroupId(String accountName, String groupId);

	/**
	 * Deletes the row whose primary key id matches. An empty or null id returns false.
	 */
	public boolean deleteGroupMessageById(String id);

	/**
	 * Updates an existing row in place, found by its local string id, setting its state,
	 * createTime and numeric msgId. It returns false only on empty input or a database error.
	 */
	public boolean saveOrUpdateGroupMessage(String currentMsgId,
			long msgId, long createTime, int state);
}
