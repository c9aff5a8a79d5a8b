/*
 * One cell of the reminder day grid: the day label, which doubles as the preference key, and
 * whether it is picked.
 */
package com.fz.childmodule.magic.ui.remind;

import com.fz.lib.childbase.data.IKeep;

public class SelectDay implements IKeep {

    public String day;
    public boolean isSelected;

}
