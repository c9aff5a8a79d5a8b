/*
 * Serializable rating comment on a teacher, with star score, text, author details and a numeric
 * creation time.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class ForeignerCommentBean implements Serializable ,IKeep{
	private static final long serialVersionUID = 1L;
	public long id;
	public String content;
	public int teach_star;
	public String avatar;
	public String nickname;
	public int uid;
	public int tch_id;
	public long create_time;


}
