/*
 * Serializable home-page tile with an int id, a title, a cover picture and an icon.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** 首页艾秀区数据 */
public class HomeIShowData implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public int id;
	
	public String title;	//标题
	
	public String cover;	//图片
	
	public String icon;		//图标
	
}
