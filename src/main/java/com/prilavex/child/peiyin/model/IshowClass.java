/*
 * Serializable teaching-class entry with an int id and the class name.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** 我的教学班列表 */
public class IshowClass implements Serializable {

	 private static final long serialVersionUID = 1L;
	 
	 public int id;
	 
	 public String class_name;
}
