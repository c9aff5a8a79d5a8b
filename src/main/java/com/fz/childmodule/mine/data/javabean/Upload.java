package com.fz.childmodule.mine.data.javabean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Upload implements Serializable{

	public int show_id;
	public String video_url;
	public String share_title;
	public String share_desc;
	public String share_url;
	public String share_friend;
	public String is_first;

}
