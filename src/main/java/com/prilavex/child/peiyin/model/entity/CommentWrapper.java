/*
 * Holds a top-level comment with its replies, top and teacher flags, a VIP flag and a dav value
 * for the icon. getMainComment copies its own fields into a plain Comment.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import refactor.business.IconTypes;

public class CommentWrapper implements Serializable,IconTypes.IconTypeProvider {
	private static final long serialVersionUID = 1L;
	public long id;
	public int uid;
	public String nickname;
	public String avatar;
	public String to_nickname;
	public String audio;
	public String comment;
	public String audio_timelen;
	public String create_time;
	public int is_top; //推荐评论 0不推荐1推荐
	public int is_teacher; //推荐老师评论 0不推荐1推荐
	private int is_vip;
	public String dav;
	/**
	 * 评论回复
	 * */
	public List<Comment> reply = new ArrayList<>();
	
	/**
	 * Only is_vip equal to 1 counts as VIP.
	 */
	public boolean isVip() {
		return is_vip == 1;
	}

	/**
	 * 得到主评论对象
	 */
	public Comment getMainComment() {
		Comment comment = new Comment();
		comment.id = this.id;
		comment.uid = this.uid;
		comment.nickname = this.nickname;
		comment.to_nickname = this.to_nickname;
		comment.avatar = this.avatar;
		comment.comment = this.comment;
		comment.audio = this.audio;
		comment.audio_timelen = this.audio_timelen;
		comment.create_time = this.create_time;
		return comment;
	}

	/**
	 * Passes dav to IconTypes.typeOf and returns the result.
	 */
	@Override
	public int getIconType() {
		return IconTypes.typeOf(dav);
	}
}
