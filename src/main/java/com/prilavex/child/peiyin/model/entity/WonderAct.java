/*
 * Holds a single activity link in act_url, serializable.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

/**
 * 类类型：神奇的配音
 */
public class WonderAct implements Serializable {
	public String act_url;//活动url
}
