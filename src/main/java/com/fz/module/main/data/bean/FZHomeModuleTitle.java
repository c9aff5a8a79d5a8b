/*
 * Holds module title data linked to an FZHomeWrapper, with flags for showing the subtitle and
 * refresh; res starts at -1.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class FZHomeModuleTitle implements IKeep {

    public String icon;
    public int res = -1;
    public String title;
    public String subTitle;
    public String moreMsg;
    public boolean isShowSubTitle;
    public FZHomeWrapper homeWrapper;
    public boolean isShowRefresh;
    public boolean isHideRefresh;
}
