/*
 * Pairs an int count with a list of Visitor models.
 */
package com.prilavex.child.peiyin.net.entity;

import com.prilavex.child.peiyin.model.Visitor;

import java.io.Serializable;
import java.util.List;

public class VisitorEntity implements Serializable{
	public int num;
	public List<Visitor> lists;
}
