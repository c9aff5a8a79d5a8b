/*
 * Holds one search response: a url, a last_time value, and FZCourseTitle lists named album and
 * course.
 */
package com.prilavex.child.peiyin.model.database.searchCourseAuto;

import java.util.List;

/**
 * 搜索接口返回的数据，这个没有数据库，只是用一下这个类
 */
public class FZCourseSearch
{
	public String url;
	public long last_time;
	public List<com.prilavex.child.peiyin.model.database.searchCourseAuto.FZCourseTitle> album;
	public List<FZCourseTitle> course;
}
