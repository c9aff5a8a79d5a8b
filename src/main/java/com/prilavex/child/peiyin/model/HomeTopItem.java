/*
 * Serializable home slider item whose type, title, picture and URL are all strings.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

public class HomeTopItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String type;
	public String title;
	public String pic;
	public String url;
}
