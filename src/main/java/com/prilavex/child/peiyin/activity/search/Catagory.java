/*
 * Holds one serializable category: a key, a display name, a list of name/value options and a
 * checked string that starts empty.
 */
package com.prilavex.child.peiyin.activity.search;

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
		return "key:"+key+" name:"+name+" list.size():"+(list == null ? 0 : list.size());
	}
	
	public class NameValue implements Serializable{
		private static final long serialVersionUID = 1L;
		String name,value;
	}
	
	/**
	 * Returns the first option's value, or an empty string when list is null or has no entries.
	 */
	public String getFristValue(){
		String fristValue = "" ;
		if(list != null && list.size() >0){
			fristValue =  list.get(0).value;
		}
		return fristValue;
	}

}
