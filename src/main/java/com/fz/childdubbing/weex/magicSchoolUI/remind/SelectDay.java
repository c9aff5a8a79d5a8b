/*
 * A plain holder that pairs a day label with a selected flag.
 */
package com.fz.childdubbing.weex.magicSchoolUI.remind;

import com.fz.lib.childbase.data.IKeep;

public class SelectDay implements IKeep {
    public String day;
    public boolean isSelected;
}
