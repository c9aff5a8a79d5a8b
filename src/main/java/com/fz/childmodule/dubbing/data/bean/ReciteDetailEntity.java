/*
 * Holds one recitation work: its author, score, recorded audio, the source text with its original
 * recording, and the subtitle text. getSrt hands back subtitle_en unchanged.
 */
package com.fz.childmodule.dubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class ReciteDetailEntity implements IKeep{
	public static ChangeQuickRedirect changeQuickRedirect;
	public String id;//背诵作品id
	public String uid;
	public String course_id;//课程id
	public String paragraph_group;//课程段落id
	public String title;
	public String avatar;
	public String nickname;
	public String score;//评分
	public String use_time;//播放用时
	public String audio;//背诵文本录音
	public String qrcode_url;//分享二维码
	public String words;//文本
	public String recites;//原录音
	public String subtitle_en;//文本VTT

	public String getSrt(){
		return subtitle_en;
	}

}
