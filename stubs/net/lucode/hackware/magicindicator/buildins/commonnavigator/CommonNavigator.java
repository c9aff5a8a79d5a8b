// Stand-in for MagicIndicator's CommonNavigator: a horizontally scrolling row of the adapter's title
// views; on page events it selects / deselects titles, reports leave / enter progress, moves the
// indicator and scrolls the selected title into view (at scrollPivotX of the width).
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView mScrollView;
    private final LinearLayout mTitleContainer;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private boolean mSkimOver;
    private float mScrollPivotX = 0.5f;
    private int mCurrentIndex = -1;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mScrollView.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        notifyDataSetChanged();
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /** When true, titles between the old and the new page are not told about leave / enter progress. */
    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public void notifyDataSetChanged() {
        mTitleContainer.removeAllViews();
        if (mIndicator instanceof View) {
            removeView((View) mIndicator);
        }
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            addView((View) mIndicator, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int selected = mCurrentIndex < 0 || mCurrentIndex >= count ? 0 : mCurrentIndex;
        mCurrentIndex = -1;
        if (count > 0) {
            onPageSelected(selected);
        }
    }

    private IPagerTitleView titleAt(int index) {
        View child = index >= 0 && index < mTitleContainer.getChildCount() ? mTitleContainer.getChildAt(index) : null;
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitleContainer.getChildCount();
        if (mSkimOver || positionOffset == 0f || position + 1 >= count) {
            return;
        }
        IPagerTitleView left = titleAt(position);
        IPagerTitleView right = titleAt(position + 1);
        if (left != null) {
            left.onLeave(position, count, positionOffset, true);
        }
        if (right != null) {
            right.onEnter(position + 1, count, positionOffset, true);
        }
    }

    public void onPageSelected(int position) {
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        int count = mTitleContainer.getChildCount();
        if (position == mCurrentIndex || position < 0 || position >= count) {
            return;
        }
        for (int i = 0; i < count; i++) {
            if (i != position) {
                IPagerTitleView other = titleAt(i);
                if (other != null) {
                    other.onDeselected(i, count);
                }
            }
        }
        mCurrentIndex = position;
        IPagerTitleView now = titleAt(position);
        if (now != null) {
            now.onSelected(position, count);
        }
        final View selected = mTitleContainer.getChildAt(position);
        mScrollView.post(() -> {
            int target = selected.getLeft() + selected.getWidth() / 2 - Math.round(mScrollView.getWidth() * mScrollPivotX);
            mScrollView.smoothScrollTo(Math.max(0, target), 0);
        });
    }

    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
