/*
 * Plain holder pairing a section title with the module string it belongs to.
 */
package com.fz.childmodule.mine.mycenter;

import androidx.annotation.Keep;

@Keep
public class FZMycenterTextTitle {
    public String title;//标题
    public String module;

    public FZMycenterTextTitle(String title, String module) {
        this.title = title;
        this.module = module;
    }
}
