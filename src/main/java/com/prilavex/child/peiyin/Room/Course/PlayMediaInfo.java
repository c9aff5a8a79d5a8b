/*
 * Serializable bundle of a video's remote and local addresses, subtitle locations, cover and
 * subtitle-visibility flag, which MediaAsyncTask reads to pick a video path.
 */
package com.prilavex.child.peiyin.Room.Course;

import java.io.Serializable;

public class PlayMediaInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	public String video;
	public String video100;
	public String video300;
	/**
	 * Local file path; when set, MediaAsyncTask uses it in preference to video.
	 */
	public String video_local;
	public String subtitle_en;
	public String subtitle_en_local;
	public String cover;
	public boolean isShowSrt;
	public PlayMediaInfo(boolean isShowSrt,String video,String video_local,
			String subtitle_en,String subtitle_en_local,String cover,String video100,String video300){
		this.video = video;
		this.video100 = video100;
		this.video300 = video300;
		this.video_local = video_local;
		this.subtitle_en = subtitle_en;
		this.subtitle_en_local = subtitle_en_local;
		this.cover = cover;
		this.isShowSrt = isShowSrt;
	}
	/**
	 * Leaves video100 and video300 null; the longer constructor is the only way to set them here.
	 */
	public PlayMediaInfo(boolean isShowSrt,String video,String video_local,
			String subtitle_en,String subtitle_en_local,String cover){
		this.video = video;
		this.video_local = video_local;
		this.subtitle_en = subtitle_en;
		this.subtitle_en_local = subtitle_en_local;
		this.cover = cover;
		this.isShowSrt = isShowSrt;
	}
	/**
	 * Lists every field in brackets for log output; null fields appear as the text null through
	 * string concatenation.
	 */
	public String toString(){
		String info = "[video:"+video+"]"+"[video100:"+video100+
				"][video300:"+video300+
				"][video_local:"+video_local+
				"][subtitle_en:"+subtitle_en+
				"][subtitle_en_local:"+subtitle_en_local+
				"][cover:"+cover+
				"][isShowSrt:"+isShowSrt+
				"]";
		return info;
	}
}
