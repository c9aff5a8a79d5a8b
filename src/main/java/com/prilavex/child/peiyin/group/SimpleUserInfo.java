package com.prilavex.child.peiyin.group;

import java.io.Serializable;

public class SimpleUserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String avatar;
	public String nickname;
	public String area_name;
	public String area;
	public String school;
	public int id;
	public int sex;
	public int fans;
	public int shows;
	public String school_name;
	public String school_str;
	public int isChecked;
	public String version;

	@Override
	public int hashCode() {
		// Uses only id, matching equals, so users with the same id hash alike.
		return id + 31;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (getClass() != obj.getClass()) {
			return false;
		} else {
			SimpleUserInfo s = (SimpleUserInfo) obj;
			return id == s.id;
		}
	}

	/**
	 * Compares version strings lexicographically, not numerically. For example, "3.3" counts as at
	 * least "3.20" because '3' > '2', while "10.0" counts as lower. A null version throws.
	 */
	public boolean isVersionSupportGroup() {
		int result = version.compareTo("3.20");
		if (result >= 0)
			return true;
		else
			return false;
	}
}
