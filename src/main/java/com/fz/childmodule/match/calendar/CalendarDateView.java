package com.fz.childmodule.match.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The check-in calendar: one page per month from the activity's start month to its end month
 * (times in seconds), opening on the current month when it is inside that range.
 */
public class CalendarDateView extends ViewPager {

    private long startTime;
    private long endTime;
    private final List<int[]> months = new ArrayList<>();
    private CaledarAdapter adapter;
    private CalendarView.OnItemClickListener onItemClickListener;
    private final List<CalendarView> pages = new ArrayList<>();

    public CalendarDateView(@NonNull Context context) {
        super(context);
    }

    public CalendarDateView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartTimeAndEndTime(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /** Builds the month pages for the range set. */
    public void init() {
        months.clear();
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        if (startTime > 0) {
            start.setTimeInMillis(startTime * 1000);
        }
        if (endTime > 0 && endTime >= startTime) {
            end.setTimeInMillis(endTime * 1000);
        } else {
            end.setTimeInMillis(start.getTimeInMillis());
        }
        int year = start.get(Calendar.YEAR);
        int month = start.get(Calendar.MONTH) + 1;
        int endYear = end.get(Calendar.YEAR);
        int endMonth = end.get(Calendar.MONTH) + 1;
        while (year < endYear || (year == endYear && month <= endMonth)) {
            months.add(new int[]{year, month});
            month++;
            if (month > 12) {
                month = 1;
                year++;
            }
        }
        setAdapter(new MonthAdapter());
        int[] today = CalendarUtil.getYearMonthDay(new java.util.Date());
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i)[0] == today[0] && months.get(i)[1] == today[1]) {
                setCurrentItem(i, false);
            }
        }
    }

    public void setAdapter(CaledarAdapter adapter) {
        this.adapter = adapter;
        for (CalendarView page : pages) {
            page.setAdapter(adapter);
        }
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
        for (CalendarView page : pages) {
            page.setOnItemClickListener(listener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            CalendarView page = new CalendarView(container.getContext());
            page.setOnItemClickListener(onItemClickListener);
            page.setAdapter(adapter);
            int[] ym = months.get(position);
            page.setData(CalendarUtil.getMonthOfDayList(ym[0], ym[1]));
            pages.add(page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            pages.remove(object);
            container.removeView((View) object);
        }
    }
}
