/*
 * Serializable pair of a count and a list of Photo. Nothing checks num against lists.size().
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;
import java.util.List;

public class PhotoEntity implements Serializable {
	public int num;
	public List<Photo> lists;
}
