package com.fz.lib.childbase;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list so that an item ends up at the top. An item below the visible ones is first
 * scrolled into view; the list's scroll callbacks, forwarded to this object, then move it up to
 * the top.
 */
public class FZRecyclerScrollUtil {
    public boolean move;
    public boolean smooth;
    public int targetPosition;

    /** Scrolls to the last of itemCount items. */
    public void scrollToEnd(int itemCount, RecyclerView recyclerView) {
        if (itemCount > 0) {
            scrollToPosition(itemCount - 1, recyclerView);
        }
    }

    public void scrollToPosition(int position, RecyclerView recyclerView) {
        scrollToPosition(position, recyclerView, false);
    }

    public void scrollToPosition(int position, RecyclerView recyclerView, boolean smooth) {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        this.smooth = smooth;
        if (position <= first) {
            if (smooth) {
                recyclerView.smoothScrollToPosition(position);
            } else {
                recyclerView.scrollToPosition(position);
            }
        } else if (position <= last) {
            View child = recyclerView.getChildAt(position - first);
            int top = child == null ? 0 : child.getTop();
            if (smooth) {
                recyclerView.smoothScrollBy(0, top);
            } else {
                recyclerView.scrollBy(0, top);
            }
        } else {
            targetPosition = position;
            move = true;
            if (smooth) {
                recyclerView.smoothScrollToPosition(position);
            } else {
                recyclerView.scrollToPosition(position);
            }
        }
    }

    /**
     * Finishes a smooth scroll once the list has stopped.
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (move && smooth && newState == RecyclerView.SCROLL_STATE_IDLE) {
            move = false;
            int top = targetTop(recyclerView);
            if (top != 0) {
                recyclerView.smoothScrollBy(0, top);
            }
        }
    }

    /**
     * Finishes a direct scroll after the list has moved.
     */
    public void onScrolled(RecyclerView recyclerView) {
        if (move && !smooth) {
            move = false;
            int top = targetTop(recyclerView);
            if (top != 0) {
                recyclerView.scrollBy(0, top);
            }
        }
    }

    public int targetTop(RecyclerView recyclerView) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return 0;
        }
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int index = targetPosition - first;
        if (index >= 0 && index < recyclerView.getChildCount()) {
            return recyclerView.getChildAt(index).getTop();
        }
        return 0;
    }
}
