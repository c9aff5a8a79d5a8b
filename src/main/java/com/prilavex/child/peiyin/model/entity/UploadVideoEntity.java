/*
 * Serializable pair of an open_id and a show video URL, set together by the two-argument
 * constructor.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class UploadVideoEntity implements Serializable
{
	public long open_id;//开课id或继续观看id
	public String show_url;//秀视频地址
	public UploadVideoEntity(long open_id, String show_url)
	{
		this.open_id = open_id;
		this.show_url = show_url;
	}
}
