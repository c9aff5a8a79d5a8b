/*
 * Serializable search category holding a key, a display name and a list of name/value options,
 * plus a checked string that starts out empty.
 */
package com.prilavex.child.peiyin.search;

import java.io.Serializable;
import java.util.ArrayList;

public class Catagory implements Serializable {
	private static final long serialVersionUID = 1L;
	public String key;
	public String name;
	public ArrayList<NameValue> list;
	public String checked="";

	@Override
	public String toString() {
		return "key:" + key + " name:" + name + " list.size():" + list.size();
	}

	/**
	 * Returns the first option's value, or an empty string when the list is null or empty.
	 */
	public String getFristValue() {
		if (list != null && list.size() > 0) {
			return list.get(0).value;
		}
		return "";
	}

	public class NameValue implements Serializable{
		private static final long serialVersionUID = 1L;
		String name;
		String value;
	}

}
