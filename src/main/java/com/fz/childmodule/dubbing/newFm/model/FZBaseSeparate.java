/*
 * Default holder for the two separator flags of FZISeparate: the bottom line is shown and the top
 * line hidden until a setter changes them.
 */
package com.fz.childmodule.dubbing.newFm.model;

import com.meituan.robust.ChangeQuickRedirect;

public class FZBaseSeparate implements FZISeparate {

    public static ChangeQuickRedirect changeQuickRedirect;


    public boolean mShowBottomLine = true;

    @Override
    public boolean isShowBottomLine() {
        return mShowBottomLine;
    }

    @Override
    public boolean isShowTopLine() {
        return mShowTopLine;
    }

    @Override
    public void setShowBottomLine(boolean showBottomLine) {
        mShowBottomLine = showBottomLine;
    }

    @Override
    public void setShowTopLine(boolean showTopLine) {
        mShowTopLine = showTopLine;
    }

    /**
     * Declared after the methods but still set to false at construction, before any setter can
     * run.
     */
    public boolean mShowTopLine = false;

}
