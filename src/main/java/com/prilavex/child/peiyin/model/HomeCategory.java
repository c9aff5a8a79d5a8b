/*
 * Serializable home-page category whose list of AlbumOrCourse items lets one category hold albums
 * and courses together.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;
import java.util.List;

public class HomeCategory implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public String type;		//course,album.
	public String title;
	public String icon;
	public List<AlbumOrCourse> categories;
	
	
}
