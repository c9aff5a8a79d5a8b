/*
 * Serializable home-page module. Its module string, title, cover and icon sit beside lists of
 * slider items, dubbing works, best works, courses and albums.
 */
package com.prilavex.child.peiyin.model;

import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;

import java.io.Serializable;
import java.util.List;

public class HomePageContent implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public String module;
	public String title;
	public String cover;	
	public String icon;	
	public String snum;
	public List<HomeTopItem> slider;
	public List<DubbingArt> show;
	public List<DubbingArt> best_show;
	public List<Course> course;
	public List<CourseAlbum> album;

	
}
