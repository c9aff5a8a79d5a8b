/*
 * Serializable school record in which two fields use Gson names that differ from their Java names.
 */
package com.prilavex.child.peiyin.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 
 * 
 * 类描述： 学校和地区实体-以便于存储到数据库 
 * 
 */  
public class SchoolAndArea implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Gson reads and writes JSON "initial" as header and "id" as code.
	 */
	@SerializedName("initial")
	public String header;
	public String area_id;
	
	@SerializedName("id")
	public String code;
	public String school_name;
	
}
