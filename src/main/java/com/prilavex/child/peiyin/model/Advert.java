/*
 * Serializable home-page advert type that declares no data fields, only its serialVersionUID.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** 首页广告 */
public class Advert implements Serializable {
	private static final long serialVersionUID = 1L;
}
