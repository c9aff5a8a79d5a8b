package com.prilavex.child.peiyin.database.searchUserHistory;

import com.lidroid.xutils.DbUtils;

import java.util.List;

/**
 * 操作API ：查最新的列表，以及删除记录
 *
 */
public interface ISearchUserHistoryHandler {
	/**
	 * 初始化 DbUtils
	 */
	public void setDbUtils(DbUtils dbUtils);
	/**
	 * 保存多条记录（包含单条）
	 * @param searchUserHistoryList:操作历史
	 * @return true:保存或更新成功  false:保存或更新失败
	 */
	public boolean saveOrUpdateSearchUserHistoryList(List<SearchUserHistory> searchUserHistoryList);
	/**
	 * 保存或更新搜索记录
	 * @param searchUserHistory:操作历史
	 * @return true:保存或更新成功  false:保存或更新失败
	 */
	public boolean saveOrUpdateSearchUserHistory(SearchUserHistory searchUserHistory);
	/**
	 * 查询某个玩家最近的10条搜索记录
	 * @param uid:玩家id
	 * @return 某个玩家按时间倒序的最多10条搜索记录
	 */
	public List<SearchUserHistory> findAllSearchUserHistoryListByIdDescTime(String uid);
	/**
	 * 根据搜索名字删除
	 * @param historyName：搜索的历史记录的具体信息
	 */
	public boolean deleteBySearchUserHistoryName(String uid, String historyName);
	/**
	 * 删除一组搜索历史
	 */
	public boolean deleteSearchUserHistoryList(List<SearchUserHistory> searchUserHistoryList);
	/**
	 * 清空某个玩家的所有搜索记录
	 * @return  true：清空成功  false：清空失败
	 */
	public boolean cleanSearchUserHistoryTable(String uid);
}
