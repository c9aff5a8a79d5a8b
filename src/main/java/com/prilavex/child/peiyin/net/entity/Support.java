/*
 * Carries one integer flag that tells whether an item is liked.
 */
package com.prilavex.child.peiyin.net.entity;

public class Support {
	public int is_support; // 1赞了,更新,0 未赞了,不更新也不点亮
}
