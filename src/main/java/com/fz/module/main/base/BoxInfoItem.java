/*
 * Plain IKeep data item holding a title, a count and a picture string.
 */
package com.fz.module.main.base;

import com.fz.lib.childbase.data.IKeep;

public class BoxInfoItem implements IKeep {
    public String title;
    public int nums;
    public String pic;
}
