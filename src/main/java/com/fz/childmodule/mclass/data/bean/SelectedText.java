/*
 * Supplies text with fixed styling to ISelectedText consumers. Every instance uses color c3
 * normally and c1 when selected, size 14 and the same selector background, so only the text and
 * the selected flag vary. Both are set at construction; there is no setter, though the fields are
 * public.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.impl.ISelectedText;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 选中文字 属性，选中效果是 selector背景 的文字
 */
public class SelectedText implements ISelectedText {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mText;
    public boolean mIsSelected;

    public SelectedText(String text, boolean selected) {
        mText = text;
        mIsSelected = selected;
    }

    @Override
    public String getText() {
        return mText;
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    @Override
    public int getTextNormalColor() {
        return R.color.c3;
    }

    @Override
    public int getTextSelectedColor() {
        return R.color.c1;
    }

    @Override
    public int getTextSize() {
        return 14;
    }

    @Override
    public int getBackResourceId() {
        return R.drawable.child_class_selector_class_text;
    }
}
