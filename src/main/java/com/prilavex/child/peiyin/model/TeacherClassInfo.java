/*
 * Serializable class entry for a teacher, with the class id and name both stored as strings.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

public class TeacherClassInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/** 班级id */
	public String class_id;
	
	/** 班级名称 */
	public String class_name;
	
}
