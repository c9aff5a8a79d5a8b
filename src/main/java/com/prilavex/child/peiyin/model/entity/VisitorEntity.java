/*
 * Groups a count num with a list of Visitor records, serializable.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;
import java.util.List;

public class VisitorEntity implements Serializable {

	public int num;
	public List<Visitor> lists;
}
