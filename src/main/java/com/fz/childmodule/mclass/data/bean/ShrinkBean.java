/*
 * Tracks an expand or collapse toggle and its label. getShrinkStr returns shrinkStr while isShrink
 * is true and unShrinkStr otherwise. isShrink starts true unless the boolean constructor sets it,
 * and the two-string constructor only replaces the labels.
 */
package com.fz.childmodule.mclass.data.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class ShrinkBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isShrink = true;
    public String shrinkStr = "展开";
    public String unShrinkStr = "收起";

    public String getShrinkStr() {
        return isShrink ? shrinkStr : unShrinkStr;
    }

    public boolean isShrink() {
        return isShrink;
    }

    public ShrinkBean(boolean isShrink) {
        this.isShrink = isShrink;
    }

    public ShrinkBean() {
    }

    public ShrinkBean(String shrinkStr, String unShrinkStr) {
        this.shrinkStr = shrinkStr;
        this.unShrinkStr = unShrinkStr;
    }
}
