package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** 获取学校 / 地区 列表 */ 
public class SchoolAndArea implements Serializable {
	/**
	 * Every field is a String, so ids must be compared as text.
	 */
	private static final long serialVersionUID = 1L;
	
	/** 学校的id */
	public String area_id;
	
	/** 学校的名称 */
	public String school_name;
	
	/** 所属省份id */
	public String code;
	
}
