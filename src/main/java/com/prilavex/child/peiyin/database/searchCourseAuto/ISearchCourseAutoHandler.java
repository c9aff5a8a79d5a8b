package com.prilavex.child.peiyin.database.searchCourseAuto;

import com.lidroid.xutils.DbUtils;

import java.util.List;

/**
 * Contract for local search-suggestion storage; implementations report failure as false or null
 * rather than throwing, so callers must check every result.
 */
public interface ISearchCourseAutoHandler {
	/**
	 * 初始化 DbUtils
	 */
	public void setDbUtils(DbUtils dbUtils);
	/**
	 * 保存多条记录（包含单条）
	 * @return true:保存或更新成功  false:保存或更新失败
	 */
	public boolean saveOrUpdateSearchCourseAutoList(List<SearchCourseAuto> searchCourseAutoList);
	/**
	 * 保存或更新搜索联想
	 * @return true:保存或更新成功  false:保存或更新失败
	 */
	public boolean saveOrUpdateSearchCourseAuto(SearchCourseAuto searchCourseAuto);
	/**
	 * 查询本地存储搜索联想的所有信息
	 */
	public List<SearchCourseAuto> findAllSearchCourseAutoList();
	/**
	 * 根据部分标题查询所有相关信息
	 * @param partTitle:标题的一部分
	 */
	public List<SearchCourseAuto> findAllSearchCourseAutoListByPartOfTitle(String partTitle);
	/**
	 * 清空本地搜索联想库
	 * @return true 清空成功  false：清空失败
	 */
	public boolean cleanSearchCourseAutoTable();
	/**
	 * 查询最新的课程联想
	 */
	public SearchCourseAuto findNewestCourseSearchCourseAuto();
	/**
	 * 查询最新专辑联想
	 */
	public SearchCourseAuto findNewestAlbumSearchCourseAuto();
}
