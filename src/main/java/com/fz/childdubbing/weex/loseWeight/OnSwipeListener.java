/*
 * Callback for swiping RecyclerView rows: onSwiping receives the move distance during the gesture,
 * and onSwiped receives the finished swipe with the row's data.
 */
package com.fz.childdubbing.weex.loseWeight;

import androidx.recyclerview.widget.RecyclerView;

public interface OnSwipeListener<T> {
    /**
     * 滑动执行动作
     */
    void onSwiped(RecyclerView.ViewHolder viewHolder, T data, int direction);

    /**
     * 滑动时执行动画
     */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float moveX, int direction);


    void onSwipedClear();
}
