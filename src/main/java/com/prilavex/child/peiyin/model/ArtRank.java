/*
 * Serializable ranking row that pairs a user's id, avatar, nickname, sex and mobile with a total
 * count and a new count.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

public class ArtRank implements Serializable {
	private static final long serialVersionUID = 1L;
    
    public int uid;
    
    public String avatar;
    
    public String nickname;
    
    public int total_num;
    
    public int new_num;
    
    public int sex;
    
    public String mobile;
}
