/*
 * Tracks a count for one day, stamped at construction as the day of year in the default calendar
 * and time zone.
 */
package com.fz.childdubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.Calendar;

public class InsExposure implements IKeep {
    public int dayOfYear;
    public int count;

    public InsExposure() {
        // Ranges from 1 to 366 and repeats each year, so equal values can come from different
        // years.
        dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InsExposure{");
        sb.append("dayOfYear=").append(this.dayOfYear);
        sb.append(", count=").append(this.count);
        sb.append('}');
        return sb.toString();
    }
}
