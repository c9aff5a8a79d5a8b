/*
 * Serializable activity card with URL, icon, title and subtitle strings. Unlike its siblings, it
 * declares no serialVersionUID.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** 艾秀UGC最新活动 */
public class UgcCctive implements Serializable {
	public String url;
	public String icon;
	public String title;
	public String sub_title;
}
