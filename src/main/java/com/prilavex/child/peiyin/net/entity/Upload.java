package com.prilavex.child.peiyin.net.entity;

/**
 * Holds a single int id for a work.
 */
public class Upload {
	public int show_id;// 作品id
}
