/*
 * Serializable reply result that carries a single comment_id int.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** 对评论进行回复后 */
public class ResultWithId implements Serializable {

	 private static final long serialVersionUID = 1L;
	 
	 public int comment_id;
}
