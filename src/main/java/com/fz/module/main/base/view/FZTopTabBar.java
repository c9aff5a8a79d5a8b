package com.fz.module.main.base.view;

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
 * A row of tab titles over a pager (the rank page) with a line under the selected one: build
 * makes the titles, the pager's scroll moves the line (moveToPosition) and its selection colours
 * the titles (setTabSelected). A tapped title is told to the listener.
 */
public class FZTopTabBar extends FrameLayout {
    public LinearLayout mTabLayout;
    public View mLine;
    public final List<TextView> mTabs = new ArrayList<>();
    public int mLineWidth;
    public int mSelectedColor;
    public int mNormalColor;
    public int mSelected;
    public OnTopTabBarChangeListener mListener;

    /**
     * Told which tab the user tapped.
     */
    public interface OnTopTabBarChangeListener {
        default void onTabSelected(int position) {
        }
    }

    public FZTopTabBar(Context context) {
        this(context, null);
    }

    public FZTopTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLine = new View(context);
        int lineHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
        addView(mLine, new LayoutParams(0, lineHeight, Gravity.BOTTOM));
    }

    public void setLineWidth(int width) {
        mLineWidth = width;
        LayoutParams params = (LayoutParams) mLine.getLayoutParams();
        params.width = width;
        mLine.setLayoutParams(params);
    }

    /**
     * Makes one title per entry; selectedColorRes colours the selected title and the line,
     * normalColorRes the others.
     */
    public void build(List<String> titles, int selected, int selectedColorRes, int normalColorRes) {
        mSelectedColor = ContextCompat.getColor(getContext(), selectedColorRes);
        mNormalColor = ContextCompat.getColor(getContext(), normalColorRes);
        mLine.setBackgroundColor(mSelectedColor);
        mTabLayout.removeAllViews();
        mTabs.clear();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setText(titles.get(i));
            tab.setOnClickListener(v -> {
                setTabSelected(position);
                if (mListener != null) {
                    mListener.onTabSelected(position);
                }
            });
            mTabLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            mTabs.add(tab);
        }
        setTabSelected(selected);
    }

    public void setOnTopTabBarChangeListener(OnTopTabBarChangeListener listener) {
        mListener = listener;
    }

    /**
     * Colours the selected title and puts the line under it.
     */
    public void setTabSelected(int position) {
        mSelected = position;
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setTextColor(i == position ? mSelectedColor : mNormalColor);
        }
        moveToPosition(position, 0f, 0);
    }

    /**
     * The tab selected before the page shows.
     */
    public void setDefSelected(int position) {
        setTabSelected(position);
    }

    /**
     * Follows the pager's scroll: the line sits under tab position, moved offset of a tab width
     * towards the next one.
     */
    public void moveToPosition(int position, float offset, int offsetPixels) {
        if (mTabs.isEmpty()) {
            return;
        }
        int tabWidth = getWidth() / mTabs.size();
        float center = tabWidth * (position + offset) + tabWidth / 2f;
        mLine.setTranslationX(center - mLineWidth / 2f);
    }

    public void updateTitle(String title, int position) {
        if (position >= 0 && position < mTabs.size()) {
            mTabs.get(position).setText(title);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        moveToPosition(mSelected, 0f, 0);
    }
}
