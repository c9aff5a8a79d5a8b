package com.fz.childmodule.match.calendar;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes (or refills, when convertView is not null) the view of one day cell.
 */
public interface CaledarAdapter {
    View getDayView(View convertView, ViewGroup parentView, CalendarBean bean);
}
