/*
 * Collected item whose isAlbum compares the inherited type with "album" ignoring case; a null type
 * gives false.
 */
package com.prilavex.child.peiyin.activity.space.coursecollect;

import com.prilavex.child.peiyin.model.entity.AlbumOrCourse;

public class CourseCollectBean extends AlbumOrCourse {
	private static final long serialVersionUID = 1L;
	public int collect_id;
	public String create_time;
	
	public boolean isAlbum(){
		return type == null ? false:(type.equalsIgnoreCase("album"));
	}
}
