/*
 * Describes one home tab entry with its module, title, index, choose value and picture URLs. The
 * TAB_ constants are string names for tab kinds, and isTypePic turns the numeric show_type into a
 * picture-or-not answer.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class HomeTabWrapper implements IKeep {
    public static final String TAB_LISTEN = "audio";
    public static final String TAB_PIC_BOOK = "abctime_book";
    public static final String TAB_CHINESE = "chinese";
    public static final String TAB_POETRY = "poetry";
    public static final String TAB_SHOWS = "shows";
    public static final String TAB_FEEDS = "feeds";
    public static final String TAB_PUBLISH = "publish";
    public static final String TAB_URL = "url";
    public static final String TAB_INDEX = "index";
    public static ChangeQuickRedirect changeQuickRedirect;
    public int choose;
    public int index;
    public String sort;
    public String id;
    public String module;
    public String title;
    public int show_type;
    public String select_pic;
    public String pic;
    public String url;

    /**
     * Only show_type 2 counts as a picture tab; any other value, including the default 0, returns
     * false.
     */
    public boolean isTypePic() {
        return show_type == 2;
    }
}
