/*
 * Plain holder for a slider entry's id, titles, picture, URL and tag, with no behaviour.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class VipPackageSlider implements IKeep{

	public String id;
	public String title;
	public String sub_title;
	public String pic;
	public String url;

	public String tag;

}
