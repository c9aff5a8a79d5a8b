/*
 * Supplies display text with a background resource id, a size, normal and selected colours, and a
 * selected flag.
 */
package com.fz.childmodule.mclass.data.impl;

/**
 * <p>
 * description：回答列表填充接口
 */

public interface ISelectedText {

    int getBackResourceId();

    int getTextNormalColor();

    int getTextSelectedColor();

    String getText();

    int getTextSize();

    boolean isSelected();

}
