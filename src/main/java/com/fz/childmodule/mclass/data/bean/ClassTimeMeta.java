/*
 * A named time option with flags for being chosen and being current; the one-argument constructor
 * leaves isCurrent false.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class ClassTimeMeta implements IKeep {
    public boolean isChoose;
    public boolean isCurrent;
    public String mMetaName;

    public ClassTimeMeta(String metaName) {
        this.mMetaName = metaName;
    }

    public ClassTimeMeta(String metaName, boolean current) {
        this.mMetaName = metaName;
        this.isCurrent = current;
    }
}
