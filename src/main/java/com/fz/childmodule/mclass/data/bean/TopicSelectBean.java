/*
 * Holds a title string and an isSelectAll flag, both set by the constructor and writable
 * afterward.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class TopicSelectBean implements IKeep {
    public boolean isSelectAll;
    public String titile;

    public TopicSelectBean(String titile, boolean isSelectAll) {
        this.titile = titile;
        this.isSelectAll = isSelectAll;
    }
}
