package com.fz.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal-width text tabs with an indicator line under the current one. The line follows
 * a ViewPager's scrolling (onPageScrolled); tapping a tab tells the listener its index.
 */
public class TopTabBar extends FrameLayout {

    public LinearLayout tabLayout;
    public View indicator;
    public final List<TextView> tabViews = new ArrayList<>();
    public int currentTab;
    public int selectedColor;
    public int normalColor;
    public int lineWidth;
    public OnTopTabBarChangeListener listener;

    public TopTabBar(Context context) {
        this(context, null);
    }

    public TopTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new View(context);
        addView(indicator, new LayoutParams(0, 0, Gravity.BOTTOM | Gravity.START));
    }

    /**
     * Sets the tabs: their labels, the indicator's height in dp, the selected text color, the
     * normal text color, the indicator color (color resources), the label gravity and the text
     * size in sp.
     */
    public void setTabs(List<String> tabs, int lineHeightDp, int selectedColorRes, int normalColorRes,
                        int lineColorRes, int gravity, int textSizeSp) {
        selectedColor = ContextCompat.getColor(getContext(), selectedColorRes);
        normalColor = ContextCompat.getColor(getContext(), normalColorRes);
        tabLayout.removeAllViews();
        tabViews.clear();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i));
            tab.setGravity(gravity);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                    if (listener != null) {
                        listener.onTabChanged(index);
                    }
                }
            });
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tab);
        }
        indicator.setBackgroundColor(ContextCompat.getColor(getContext(), lineColorRes));
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineHeightDp,
                getResources().getDisplayMetrics());
        indicator.setLayoutParams(params);
        setCurrentTab(Math.min(currentTab, Math.max(0, tabs.size() - 1)));
    }

    /** The indicator line's width in pixels; 0 makes it as wide as a tab. */
    public void setLineWidth(int width) {
        lineWidth = width;
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.width = width;
        indicator.setLayoutParams(params);
        moveIndicator(currentTab, 0);
    }

    public void setCurrentTab(int index) {
        currentTab = index;
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTextColor(i == index ? selectedColor : normalColor);
        }
        moveIndicator(index, 0);
    }

    /** Moves the indicator with the pager: between tab position and the next, by offset. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        moveIndicator(position, positionOffset);
    }

    private void moveIndicator(final int position, final float offset) {
        if (tabViews.isEmpty()) {
            return;
        }
        int width = getWidth();
        if (width == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0) {
                        moveIndicator(position, offset);
                    }
                }
            });
            return;
        }
        float tabWidth = (float) width / tabViews.size();
        int line = lineWidth > 0 ? lineWidth : (int) tabWidth;
        if (indicator.getLayoutParams().width != line) {
            indicator.getLayoutParams().width = line;
            indicator.requestLayout();
        }
        indicator.setTranslationX(tabWidth * (position + offset) + (tabWidth - line) / 2);
    }

    public void setOnTopTabBarChangeListener(OnTopTabBarChangeListener listener) {
        this.listener = listener;
    }

    /** Told which tab was tapped. */
    public interface OnTopTabBarChangeListener {
        void onTabChanged(int index);
    }
}
