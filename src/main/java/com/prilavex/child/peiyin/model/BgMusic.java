/*
 * Serializable background-music track with a long id, a title and an audio string.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

public class BgMusic implements  Serializable{

	private static final long serialVersionUID = 1L;
	public String title;
	public long id;
	public String audio;
}
