/*
 * Data holder for a titled, timed list of HomeShowModule.HomeSingleShow entries, with an int type
 * that the three TYPE_ constants give names to.
 */
package com.fz.module.main.homepages.homework.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.module.main.data.bean.HomeShowModule;

import java.util.List;

public class ModuleShowWrapper implements IKeep {
    public static final int TYPE_SYSTEM = 1;
    public static final int TYPE_CITY = 2;
    public static final int TYPE_NEWEST = 3;
    public long time;
    public String title;
    public int type;
    public List<HomeShowModule.HomeSingleShow> showList;
}
