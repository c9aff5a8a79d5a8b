/*
 * Course-list section for the latest courses. It adds a fixed Chinese display title.
 */
package com.prilavex.child.peiyin.net.entity;

import java.io.Serializable;

public class LatestEntity extends CoursesEntity implements Serializable {
	
	public String title = "最新配音";
}
