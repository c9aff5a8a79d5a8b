/*
 * Serializable record of one course editor: uid, nickname and title, used in Course.editors.
 */
package com.prilavex.child.peiyin.database.course;

import java.io.Serializable;

public class CourseEditor implements Serializable {

	private static final long serialVersionUID = 1L;
	public int uid;
	public String nickname;
	public String title;
	

}
