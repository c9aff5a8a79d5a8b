/*
 * Serializable course album keyed by an int id. AlbumOrCourse reads its id, album_title, views and
 * pic.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

public class CourseAlbum implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public String album_title;
	public String description;
	public String pic;
	public int dif_level;
	public int views;
	public int sort;
	public int status;
	public int course_num;
}
