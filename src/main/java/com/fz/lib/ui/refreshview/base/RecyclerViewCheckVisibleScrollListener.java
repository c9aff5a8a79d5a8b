package com.fz.lib.ui.refreshview.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.HashSet;
import java.util.Set;

/**
 * When the list stops scrolling, tells the expose listener about every item in view
 * (onItemViewVisible, true when it is completely visible) and about each item that came into view
 * or left it since the last check (onItemExpose). An item counts as in view when more than half
 * of it is on screen.
 */
public class RecyclerViewCheckVisibleScrollListener extends RecyclerView.OnScrollListener {

    public OnItemExposeListener exposeListener;
    /** Positions reported visible at the last check. */
    public Set<Integer> visiblePositions = new HashSet<>();

    public RecyclerViewCheckVisibleScrollListener(OnItemExposeListener exposeListener) {
        this.exposeListener = exposeListener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkVisibleItems(recyclerView);
        }
    }

    /** Checks which items are in view now and reports the changes since the last check. */
    public void checkVisibleItems(RecyclerView recyclerView) {
        if (recyclerView == null || exposeListener == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int[] range = findRange(layoutManager);
        Set<Integer> nowVisible = new HashSet<>();
        for (int position = range[0]; position >= 0 && position <= range[1]; position++) {
            View child = layoutManager.findViewByPosition(position);
            if (child != null && isMostlyVisible(child)) {
                nowVisible.add(position);
                exposeListener.onItemViewVisible(isCompletelyVisible(child), position);
            }
        }
        for (Integer position : nowVisible) {
            if (!visiblePositions.contains(position)) {
                exposeListener.onItemExpose(true, position);
            }
        }
        for (Integer position : visiblePositions) {
            if (!nowVisible.contains(position)) {
                exposeListener.onItemExpose(false, position);
            }
        }
        visiblePositions = nowVisible;
    }

    private static boolean isMostlyVisible(View view) {
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return false;
        }
        int height = view.getHeight();
        int width = view.getWidth();
        return height > 0 && width > 0 && rect.height() * 2 > height && rect.width() * 2 > width;
    }

    private static boolean isCompletelyVisible(View view) {
        Rect rect = new Rect();
        return view.getLocalVisibleRect(rect) && rect.height() == view.getHeight() && rect.width() == view.getWidth();
    }

    private static int[] findRange(RecyclerView.LayoutManager layoutManager) {
        int first = -1;
        int last = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            first = manager.findFirstVisibleItemPosition();
            last = manager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            int[] firsts = manager.findFirstVisibleItemPositions(null);
            int[] lasts = manager.findLastVisibleItemPositions(null);
            first = Integer.MAX_VALUE;
            for (int value : firsts) {
                first = value < 0 ? first : Math.min(first, value);
            }
            for (int value : lasts) {
                last = Math.max(last, value);
            }
        }
        return new int[]{first, last};
    }
}
