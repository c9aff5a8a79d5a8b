/*
 * Holds one ishow item's id, title, icon URL and cover, all defaulting to empty strings.
 */
package com.prilavex.child.peiyin.net.entity;

import java.io.Serializable;

public class IShowEntity implements Serializable{
	public String id = "";
	public String title = "";
	public String iconUrl = "";
	// 单个课程封面
	public String cover = "";
}
