/*
 * Holds a word's phonetic spellings and its list of explanations.
 */
package com.prilavex.child.peiyin.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BasicWordInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String phonetic;
	@SerializedName("uk-phonetic")
	public String uk_phonetic;
	@SerializedName("us-phonetic")
	public String us_phonetic;
	public List<String> explains;
}
