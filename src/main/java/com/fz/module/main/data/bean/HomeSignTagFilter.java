/*
 * Pairs a day-of-year number with a list of uid integers for the sign tag filter.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class HomeSignTagFilter implements IKeep{
    public int dayOfYear;
    public List<Integer> uidList;
}
