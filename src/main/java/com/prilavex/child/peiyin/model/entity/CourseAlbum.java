package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

/**
 * 课程专辑实体类
 * 
 */
public class CourseAlbum implements Serializable {

	/**
	 * Album record. The flags are ints, with 1 meaning true.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 合辑id
	 */
	public int id;

	/**
	 * 合辑标题
	 */
	public String album_title;

	/**
	 * 简介
	 */
	public String description;
	/**
	 * 是否需要购买
	 */
	public int is_needbuy;

    /**浏览次数*/
    public int views;

    /**图片路径*/
    public String pic;

    /**是否是VIP视频*/
    private int is_vip;

    public int dif_level;

    /**课程的数量*/
    public int course_num;

    /**分级课程：0-否，1-是*/
    public int is_strate;

    public int sort;

    /**2:上线*/
    public int status;

	/**
	 * @return is_vip 是否为vip视频
	 */
	public boolean isVip(){
		// Only exactly 1 counts as VIP. isNeedBuy in AlbumOrCourse accepts any value of 1 or more.
		return  is_vip == 1;
	}

	/**
	 * 是否为分级课程
	 * 0，不是； 1，是
	 */
	public boolean isStrate(){
		// Only exactly 1 counts as graded.
		return is_strate == 1;
	}
	
}
