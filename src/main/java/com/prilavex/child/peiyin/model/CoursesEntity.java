/*
 * Serializable home-page section of courses, with an id, title, icon URL, category id and a course
 * list.
 */
package com.prilavex.child.peiyin.model;

import com.prilavex.child.peiyin.net.entity.Course;

import java.io.Serializable;
import java.util.List;

/** 主页, 栏目 课程的实体类 */
public class CoursesEntity implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	
	public CoursesEntity() {}
	

	/**
	 * An id of -1 and empty strings mark an unset entry, and courses stays null until it is
	 * assigned.
	 */
	public int id = -1;
	public String title = ""; 
	public String iconUrl = "";
	public String categoryId = "";
	public List<Course> courses = null;
	

}
