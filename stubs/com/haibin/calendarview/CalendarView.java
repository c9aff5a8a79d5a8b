// Stand-in for CalendarView (com.haibin.calendarview.CalendarView): shows one month, Monday to Sunday with
// the neighbouring months' days filling the rows, in the month view class named by the layout's
// app:month_view attribute. Taps select a day (unless the intercept listener refuses it); scrollToNext /
// scrollToPre change the month (scrollToCurrent goes back to today) and tell the month and year listeners; setSchemeDate marks days.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private final BaseMonthView mMonthView;
    private final java.util.Calendar mToday = java.util.Calendar.getInstance();
    private int mShownYear;
    private int mShownMonth;
    private Calendar mSelected;
    private Map<String, Calendar> mSchemes = Collections.emptyMap();
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarInterceptListener mInterceptListener;
    private OnYearChangeListener mYearChangeListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthViewClass = attrs == null ? null : attrs.getAttributeValue(APP_NS, "month_view");
        mMonthView = createMonthView(context, monthViewClass);
        mMonthView.mHost = this;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mShownYear = getCurYear();
        mShownMonth = getCurMonth();
        mSelected = day(mShownYear, mShownMonth, mToday.get(java.util.Calendar.DAY_OF_MONTH), true);
        mMonthView.setSelectedCalendar(mSelected);
        showMonth();
    }

    private static BaseMonthView createMonthView(Context context, String className) {
        if (className != null && !className.isEmpty()) {
            try {
                return (BaseMonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("cannot create month view " + className, e);
            }
        }
        return new PlainMonthView(context);
    }

    public int getCurYear() {
        return mToday.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return mToday.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return mToday.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
        if (listener != null && mSelected != null && !intercepted(mSelected)) {
            listener.onCalendarSelect(mSelected, false);
        }
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** The month view never folds into a week here, so this listener is kept but never called. */
    public void setOnViewChangeListener(OnViewChangeListener listener) {
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? Collections.<String, Calendar>emptyMap() : schemes;
        showMonth();
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    /**
     * Shows today's month and selects today, unless the intercept listener refuses today (then it is
     * told about the refused day and nothing moves). The stand-in does not animate.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        Calendar today = day(getCurYear(), getCurMonth(), getCurDay(), true);
        if (intercepted(today)) {
            mInterceptListener.onCalendarInterceptClick(today, false);
            return;
        }
        int delta = (getCurYear() * 12 + getCurMonth()) - (mShownYear * 12 + mShownMonth);
        if (delta != 0) {
            moveMonth(delta);
        }
        mSelected = today;
        mMonthView.setSelectedCalendar(today);
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(today, false);
        }
    }

    private void moveMonth(int delta) {
        int oldYear = mShownYear;
        int index = mShownYear * 12 + (mShownMonth - 1) + delta;
        mShownYear = index / 12;
        mShownMonth = index % 12 + 1;
        showMonth();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mShownYear, mShownMonth);
        }
        if (oldYear != mShownYear && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(mShownYear);
        }
    }

    private boolean intercepted(Calendar calendar) {
        return mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar);
    }

    void onCellClicked(Calendar calendar) {
        if (intercepted(calendar)) {
            mInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        mSelected = calendar;
        mMonthView.setSelectedCalendar(calendar);
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, true);
        }
    }

    private Calendar day(int year, int month, int dayOfMonth, boolean currentMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(dayOfMonth);
        calendar.setCurrentMonth(currentMonth);
        calendar.setCurrentDay(year == getCurYear() && month == getCurMonth() && dayOfMonth == getCurDay());
        Calendar marked = mSchemes.get(calendar.toString());
        if (marked != null) {
            calendar.setSchemes(marked.getSchemes());
        }
        return calendar;
    }

    private void showMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShownYear, mShownMonth - 1, 1);
        int leading = (c.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -leading);
        List<Calendar> items = new ArrayList<>();
        do {
            for (int i = 0; i < 7; i++) {
                int month = c.get(java.util.Calendar.MONTH) + 1;
                items.add(day(c.get(java.util.Calendar.YEAR), month, c.get(java.util.Calendar.DAY_OF_MONTH),
                        month == mShownMonth));
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        } while (c.get(java.util.Calendar.MONTH) + 1 == mShownMonth);
        mMonthView.setItems(items);
    }

    /** Month view used when the layout names none: day numbers, selected day circled. */
    private static final class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(android.graphics.Canvas canvas, Calendar calendar, int x, int y) {
        }

        @Override
        protected void onDrawText(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
