package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

/**
 * is_first is a string that holds "0" or "1".
 */
public class Upload implements Serializable {
	public String share_url;//分享用的的url
	public String share_desc;//分享内容
	public String share_title;//分享标题
	public String is_first;//是否首次，0不是，1是
	public int show_id;//秀id
	public String video_url;//视频地址
}
