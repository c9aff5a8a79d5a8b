package com.fz.childdubbing.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's page holder: swiping between the tabs can be turned off (the bottom tabs
 * switch the pages then), and a listener hears when the user drags right past the first page.
 */
public class MainViewPager extends ViewPager {
    public boolean mCanScroll = true;
    public MainViewPagerListener mListener;
    public float mDownX;

    public interface MainViewPagerListener {
        void scrollToLeftBound();
    }

    public MainViewPager(Context context) {
        super(context);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void setViewPagerListener(MainViewPagerListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        checkLeftBound(ev);
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        checkLeftBound(ev);
        return mCanScroll && super.onTouchEvent(ev);
    }

    private void checkLeftBound(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null && getCurrentItem() == 0 && ev.getX() > mDownX) {
                    mListener.scrollToLeftBound();
                }
                break;
            default:
                break;
        }
    }
}
