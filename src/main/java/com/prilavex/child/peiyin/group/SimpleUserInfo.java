/*
 * Serializable user summary whose identity rests on id alone, with a check of whether its version
 * string reaches 3.20.
 */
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
		// The hash depends only on id, matching equals, so two users with the same id count as one
		// entry in sets and maps.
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
	 * Compares version strings numerically, part by part. For example, "3.3" counts as lower than
	 * "3.20", while "10.0" counts as higher. A null version throws.
	 */
	public boolean isVersionSupportGroup() {
		int result = compareVersion(version, "3.20");
		if (result >= 0)
			return true;
		else
			return false;
	}

	/**
	 * Returns -1, 0 or 1. The shorter string is padded with zero parts, so "3.20" equals "3.20.0".
	 */
	private static int compareVersion(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			long x = i < pa.length ? leadingNumber(pa[i]) : 0;
			long y = i < pb.length ? leadingNumber(pb[i]) : 0;
			if (x != y)
				return x < y ? -1 : 1;
		}
		return 0;
	}

	/**
	 * Reads digits up to the first non-digit: "20beta" gives 20, and an empty or non-numeric part
	 * gives 0.
	 */
	private static long leadingNumber(String s) {
		long n = 0;
		for (int i = 0; i < s.length() && s.charAt(i) >= '0' && s.charAt(i) <= '9'; i++)
			n = n * 10 + (s.charAt(i) - '0');
		return n;
	}
}
