/*
 * Serializable bundle that carries the home slider items and the teaching-class list together as
 * one object.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;
import java.util.List;

/** 集合 首页幻灯片列表 和  首页机构列表 */
public class IshowHomePageData implements Serializable {

	private static final long serialVersionUID = 1L;
	public List<HomeTopItem> sliders;
	public List<IshowClass> classes;
}
