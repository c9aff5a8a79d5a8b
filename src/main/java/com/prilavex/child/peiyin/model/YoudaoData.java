/*
 * Serializable translation result holding an int error code, the query, a list of translations and
 * a BasicWordInfo entry.
 */
package com.prilavex.child.peiyin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class YoudaoData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The annotation names the same key as the field, so the mapping still holds if the field is
	 * renamed.
	 */
	@SerializedName("errorCode")
	public int errorCode;
	public String query;
	public List<String> translation;
	public BasicWordInfo basic;
}
