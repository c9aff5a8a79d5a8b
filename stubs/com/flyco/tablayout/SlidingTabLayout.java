// Stand-in for FlycoTabLayout's com.flyco.tablayout.SlidingTabLayout: a scrolling row of title tabs
// bound to a ViewPager; tapping a tab shows its page, and the current page's tab is selected.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        mViewPager = vp;
        mTabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            tab.addView(TabTitles.create(getContext(), titles[i]), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }
        });
        updateTabSelection(vp.getCurrentItem());
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    public TextView getTitleView(int tab) {
        return (TextView) ((ViewGroup) mTabsContainer.getChildAt(tab)).getChildAt(0);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            mTabsContainer.getChildAt(i).setSelected(i == position);
        }
        if (position >= 0 && position < mTabsContainer.getChildCount()) {
            requestChildFocus(mTabsContainer, mTabsContainer.getChildAt(position));
        }
    }
}
