// Stand-in for CalendarView's com.haibin.calendarview.BaseWeekView: one row of seven cells.
package com.haibin.calendarview;

import android.content.Context;

public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    @Override
    int rows() {
        return 1;
    }
}
