/*
 * One choice in a fill-in test: the text shown and a selected flag that starts false.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.meituan.robust.ChangeQuickRedirect;

public class FillOption {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String text;
    public boolean selected;

    public FillOption(String text) {
        this.text = text;
    }
}
