// Stand-in for CalendarView's com.haibin.calendarview.CalendarLayout: the vertical container of a
// CalendarView and the content below it (no month/week folding here).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
