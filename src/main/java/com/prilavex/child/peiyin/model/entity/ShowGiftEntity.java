package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

/**
 * Each flag is 0 for no and 1 for yes, as the field comments state.
 */
public class ShowGiftEntity implements Serializable
{

	/**
	 * 是否显示配音秀礼包 0否1是
	 */
	public int is_show;
	/**
	 * 显示文案
	 */
	public String show_txt;
	/**
	 * 是否显示礼品图片 0否1是
	 */
	public int show_type;
	/**
	 * 是否显示领取按钮或相关内容 0否1是
	 */
	public int if_show;
	/**
	 * 显示礼品名称
	 */
	public String gift_txt;
	/**
	 * 礼品图片地址
	 */
	public String gift_pic;
	/**
	 * 礼包领取地址
	 */
	public String bug_url;
	/**
	 * 中奖详页地址
	 */
	public String gift_url;
	/**
	 * 是否显示分享 0否1是
	 */
	public int is_share;
	/**
	 * 分享标题
	 */
	public String title;
	/**
	 * 分享内容
	 */
	public String content;
	/**
	 * 分享图片
	 */
	public String pic;
	public String share_pic;
	
}
