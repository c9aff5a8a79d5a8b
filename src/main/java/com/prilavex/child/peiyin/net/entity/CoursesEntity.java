/*
 * Pairs a title with a list of Course entries, serializable as one unit.
 */
package com.prilavex.child.peiyin.net.entity;

import java.io.Serializable;
import java.util.List;

public class CoursesEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";

	public List<Course> courses = null;

}
