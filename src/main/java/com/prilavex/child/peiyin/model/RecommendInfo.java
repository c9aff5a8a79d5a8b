/*
 * Serializable recommendation entry whose fields are all strings, including id and sex, plus a
 * spread URL and notice.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** 推荐榜列表 -- 推荐数的实体 */
public class RecommendInfo implements Serializable {
	 private static final long serialVersionUID = 1L;
	 
     public String id;
	 
     public String nickname;
	 
	 public String avatar;
	 
	 public String sex;
	 
	 public String spread_url;
	 
	 public String spreads;
     
	 public String spread_notice;
}
