/*
 * Holds one level's id and title plus an isSelected flag for its choice state.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class PicBookLevelInfo implements IKeep{
    public String id;
    public String title;
    public boolean isSelected;
}
