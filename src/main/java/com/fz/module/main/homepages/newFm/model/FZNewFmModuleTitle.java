/*
 * Keep-marked header model for a homepage FM module, linking display text and a "more" option to
 * its FZNewFmAudio.
 */
package com.fz.module.main.homepages.newFm.model;

import com.fz.lib.childbase.data.IKeep;

public class FZNewFmModuleTitle implements IKeep {
    public String title;
    public String subTitle;
    public String icon;
    public int res = -1;
    public boolean isShowMore;
    public String moreMsg;
    public FZNewFmAudio newFmCourse;
    public boolean isVisible;
}
