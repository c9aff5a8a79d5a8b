package com.fz.childmodule.mine.coupon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide tab titles with an underline under the current tab. The underline follows
 * a pager while it is dragged (moveLine) and a tap on a title reports the tab to the listener.
 */
public class FZTopTabBar extends LinearLayout {

    /**
     * Screens implement the one of the two callbacks they use.
     */
    public interface OnTopTabBarChangeListener {
        default void onTabSelected(int position) {
        }

        default void onTopTabSelected(int position) {
        }
    }

    public List<TextView> tabViews = new ArrayList<>();
    public OnTopTabBarChangeListener listener;
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int lineWidth;
    public int lineHeight;
    public int normalColor = Color.GRAY;
    public int selectedColor = Color.BLACK;
    public int curTab;
    /**
     * Position of the underline in tabs, e.g. 1.5 while halfway from the second to the third tab.
     */
    public float lineOffset;

    public FZTopTabBar(Context context) {
        this(context, null);
    }

    public FZTopTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        lineHeight = dp(2);
        lineWidth = dp(20);
        linePaint.setColor(selectedColor);
    }

    public int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitles(List<String> titles) {
        removeAllViews();
        tabViews.clear();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles.get(i));
            tab.setTextSize(15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurTab(position);
                    if (listener != null) {
                        listener.onTabSelected(position);
                        listener.onTopTabSelected(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tab);
        }
        setCurTab(Math.min(curTab, Math.max(0, titles.size() - 1)));
    }

    public void setTabs(List<String> titles) {
        setTitles(titles);
    }

    public void setTabTitle(String title, int position) {
        if (position >= 0 && position < tabViews.size()) {
            tabViews.get(position).setText(title);
        }
    }

    public void setLineWidth(int width) {
        lineWidth = width;
        invalidate();
    }

    public void setMoveLineColor(int colorRes) {
        linePaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setTextColors(int normalColorRes, int selectedColorRes) {
        normalColor = ContextCompat.getColor(getContext(), normalColorRes);
        selectedColor = ContextCompat.getColor(getContext(), selectedColorRes);
        updateTabColors();
    }

    public void setOnTopTabBarChangeListener(OnTopTabBarChangeListener listener) {
        this.listener = listener;
    }

    public void moveLine(int position, float positionOffset, int positionOffsetPixels) {
        lineOffset = position + positionOffset;
        invalidate();
    }

    public void moveIndicator(int position, float positionOffset, int positionOffsetPixels) {
        moveLine(position, positionOffset, positionOffsetPixels);
    }

    public void setScrollPosition(int position, float positionOffset, int positionOffsetPixels) {
        moveLine(position, positionOffset, positionOffsetPixels);
    }

    public void setCurTab(int position) {
        curTab = position;
        lineOffset = position;
        updateTabColors();
        invalidate();
    }

    public void setCurrentTab(int position) {
        setCurTab(position);
    }

    public void setSelected(int position) {
        setCurTab(position);
        if (listener != null) {
            listener.onTabSelected(position);
            listener.onTopTabSelected(position);
        }
    }

    public int getCurTab() {
        return curTab;
    }

    public void updateTabColors() {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTextColor(i == curTab ? selectedColor : normalColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabViews.isEmpty() || getWidth() == 0) {
            return;
        }
        float tabWidth = getWidth() / (float) tabViews.size();
        float center = tabWidth * lineOffset + tabWidth / 2;
        canvas.drawRect(center - lineWidth / 2f, getHeight() - lineHeight, center + lineWidth / 2f, getHeight(), linePaint);
    }
}
