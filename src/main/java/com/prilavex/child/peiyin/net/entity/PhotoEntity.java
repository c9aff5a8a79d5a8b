/*
 * Pairs an int count with a list of Photo models.
 */
package com.prilavex.child.peiyin.net.entity;

import com.prilavex.child.peiyin.model.Photo;

import java.io.Serializable;
import java.util.List;

public class PhotoEntity implements Serializable{
	public int num;
	public List<Photo> lists;
}
