/*
 * Carries a single int collect flag in a public field.
 */
package com.prilavex.child.peiyin.net.entity;

public class Collect {

	public int is_collect;
}
