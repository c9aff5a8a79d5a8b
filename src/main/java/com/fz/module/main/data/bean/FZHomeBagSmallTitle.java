/*
 * Holds title text, pictures and module, plus a link to a HomeSingleTheme; res starts at -1.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class FZHomeBagSmallTitle implements IKeep {

    public int res = -1;
    public String title;
    public String subTitle;
    public String pic;
    public String icon;
    public String module;
    public HomeThemeBagWrapper.HomeSingleTheme homeWrapper;
}
