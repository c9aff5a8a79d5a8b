/*
 * Serializable holder that wraps a list of HomePageContent modules so the list can be passed as
 * one object.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;
import java.util.List;

public class HomePageContent2List implements  Serializable{
	private static final long serialVersionUID = 1L;
	private List<HomePageContent> contentList;

	public List<HomePageContent> getContentList() {
		return contentList;
	}
	
	/**
	 * Keeps the given list reference, not a copy, so changes made to that list show through
	 * getContentList.
	 */
	public HomePageContent2List(List<HomePageContent> list) {
		contentList = list;
	}
}
