package com.prilavex.child.peiyin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable dictionary entry holding a general phonetic, British and American phonetics, and a
 * list of explanations.
 */
public class BasicWordInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String phonetic;
	/**
	 * Hyphenated JSON keys are not legal Java names, so each one is mapped explicitly onto an
	 * underscore field.
	 */
	@SerializedName("uk-phonetic")
	public String uk_phonetic;	//英式音标
	@SerializedName("us-phonetic")
	public String us_phonetic;	//美式音标
	public List<String> explains;
}
