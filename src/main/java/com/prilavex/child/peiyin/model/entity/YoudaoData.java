/*
 * Holds one translation lookup result, serializable: an errorCode, the query text, a list of
 * translations and an optional BasicWordInfo dictionary entry.
 */
package com.prilavex.child.peiyin.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class YoudaoData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 0: 正常<br>
	 * 20: 要翻译的文本过长<br>
	 * 30: 无法进行有效的翻译<br>
	 * 40: 不支持的语言类型<br>
	 * 50: 无效的key<br>
	 * 60: 无词典结果，仅在获取词典结果生效<br>
	 */
	@SerializedName("errorCode")
	public int errorCode;

	public String query;

	public List<String> translation;

	/**
	 * 词典结果，仅在查询英文词汇时才有<br>
	 * 使用psphonetic字段显示音标
	 */
	public BasicWordInfo basic;

}
