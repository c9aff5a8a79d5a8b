/*
 * Holds a day-of-year number and a list of user id and ad id pairs.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class HomeAdFilter implements IKeep {
    public int dayOfYear;
    public List<FilterItem> filterItems;

    public static class FilterItem implements IKeep {
        public int uid;
        public String adId;
    }
}
