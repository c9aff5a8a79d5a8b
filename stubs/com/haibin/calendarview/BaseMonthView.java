// Stand-in for CalendarView's com.haibin.calendarview.BaseMonthView: a month of cells in week rows.
package com.haibin.calendarview;

import android.content.Context;

public abstract class BaseMonthView extends BaseView {

    public BaseMonthView(Context context) {
        super(context);
    }

    @Override
    int rows() {
        return Math.max(1, (mItems.size() + 6) / 7);
    }
}
