/*
 * Serializable pair of an integer id and a class_name string, held in IshowHomePageData.classes.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class IshowClass implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String class_name;

}
