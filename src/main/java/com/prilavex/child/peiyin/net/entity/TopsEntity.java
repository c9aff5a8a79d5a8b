/*
 * Wraps the top courses list, which stays null until parsing assigns it.
 */
package com.prilavex.child.peiyin.net.entity;

import java.io.Serializable;
import java.util.List;

public class TopsEntity implements Serializable{

	public List<Course> courses = null;
}
