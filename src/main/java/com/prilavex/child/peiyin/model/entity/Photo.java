/*
 * Serializable photo record with ids, image addresses, cover and avatar markers, and a client-side
 * isSelected flag.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class Photo implements Serializable {
	
	/**
	 * A fixed serialVersionUID keeps previously serialized Photo objects readable as long as the
	 * field changes stay compatible.
	 */
	private static final long serialVersionUID = -7271561807271513860L;
	/**
	 * 相片ID
	 */
	public long photo_id;
	/**
	 * 相片地址
	 */
	public String photo;
	/**
	 * 封面ID
	 */
	public long iscover;
	/**
	 * 是否为用户头像
	 */
	public int isavatar;
	/**
	 * 客户端处理本地已上传
	 */
	public boolean isSelected;
	/**
	 * 大图地址
	 */
	public String big_photo;
}
