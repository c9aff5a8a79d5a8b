package com.fz.childmodule.mclass.ui.collation_home.model.bean;

/**
 * Bounds of a view inside a RelativeLayout while it is animated (FZRelativeEvaluator): top and
 * left margins, and the width and height, kept as right and bottom.
 */
public class FZAnimaRelative {
    public int top;
    public int left;
    public int right;
    public int bottom;

    public FZAnimaRelative(int top, int left, int right, int bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }
}
