/*
 * Refresh event with an institution flag; the no-argument constructor leaves mIsIntitutionClass at
 * the Java default of false.
 */
package com.fz.childmodule.mclass.data.eventbus;

import com.fz.lib.childbase.data.IKeep;

public class FZEventRefreshClassList implements IKeep {

    public boolean mIsIntitutionClass;

    public FZEventRefreshClassList() {
    }

    public FZEventRefreshClassList(boolean isIntitutionClass) {
        mIsIntitutionClass = isIntitutionClass;
    }
}
