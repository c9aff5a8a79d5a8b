/*
 * Callbacks for card swipes over items of type T; only onSwipeStart has a default, which does
 * nothing.
 */
package com.fz.childmodule.magic.widget.slidemanager;

import androidx.recyclerview.widget.RecyclerView;

public interface OnSwipeListener<T> {
    default void onSwipeStart() {
    }

    void onSwiping(RecyclerView.ViewHolder holder, float ratio, int direction);

    void onSwiped(RecyclerView.ViewHolder holder, T t, int direction);

    void onAllCardsSwiped();
}
