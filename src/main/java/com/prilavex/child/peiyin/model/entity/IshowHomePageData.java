/*
 * Serializable pair of lists, HomeTopItem sliders and IshowClass classes. Both stay null until
 * assigned.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;
import java.util.List;

public class IshowHomePageData implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public List<HomeTopItem> sliders;
	public List<IshowClass> classes;

}
