/*
 * Collected course or album record with its collection id and time; isAlbum compares type to
 * "album" ignoring case, false on null.
 */
package com.prilavex.child.peiyin.space;

import com.prilavex.child.peiyin.model.AlbumOrCourse;

public class CourseCollectBean extends AlbumOrCourse {
	private static final long serialVersionUID = 1L;
	
	public int collect_id;
	public String create_time;

	public boolean isAlbum() {
		return this.type != null && this.type.equalsIgnoreCase("album") ;
	}

}
