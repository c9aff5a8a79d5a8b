/*
 * Holds a user shown in follow lists, with counts, profile text, follow flags and a sort value. It
 * extends FZUserData and supplies its icon type by passing the dav string to IconTypes.typeOf.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

import refactor.business.IconTypes;
import refactor.business.me.FZUserData;

public class AttentionUser extends FZUserData implements Serializable, IconTypes.IconTypeProvider {
	private static final long serialVersionUID = 1L;
	public int id;
	public int uid;
	public String nickname;
	public String signature;
	public int shows;
	public int fans;
	public String avatar;
	public String dav;
	public int sex;
	public String area;
	public String school;
	public int is_follow;
	/**
	 * Starts at 0 when no value is assigned.
	 */
	public int dv_status = 0;
    public int is_following;
    public int sort;
    public String school_str;

	/**
	 * Returns whatever IconTypes.typeOf maps dav to, so a null or unknown dav is handled there,
	 * not here.
	 */
	@Override
	public int getIconType() {
		return IconTypes.typeOf(dav);
	}
}
