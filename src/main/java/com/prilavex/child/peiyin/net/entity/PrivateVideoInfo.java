/*
 * Holds a single video URL string, which is null until assigned.
 */
package com.prilavex.child.peiyin.net.entity;

import java.io.Serializable;

public class PrivateVideoInfo implements Serializable{
	public String video_url;
}
