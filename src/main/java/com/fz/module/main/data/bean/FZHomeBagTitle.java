/*
 * Holds title data tied to an FZHomeWrapper, with a count and id; res starts at -1.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class FZHomeBagTitle implements IKeep {

    public int res = -1;
    public String title;
    public String subTitle;
    public String icon;
    public FZHomeWrapper homeWrapper;
    public int num;
    public String id;
}
