/*
 * A top-level comment as parsed, together with its replies. getMainComment copies the top-level
 * fields into a plain Comment, so the parent and its replies share one type.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentWrapper implements Serializable {
	private static final long serialVersionUID = 1L;
	public long id;
	public int uid;
	public String nickname;
	public String to_nickname;	
	public String avatar;
	public String comment;
	public String audio;
	public String audio_timelen;
	public String create_time;
	/**
	 * Starts as an empty list, so an instance built in code has a usable list even when it has no
	 * replies.
	 */
	public List<Comment> reply = new ArrayList<Comment>();
	
	/**
	 * Builds a new Comment field by field and leaves out reply. Later changes to this wrapper's
	 * fields do not reach the copy.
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
}
