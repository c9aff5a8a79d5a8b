package com.fz.childmodule.magic.widget.slidemanager;

import android.content.Context;
import android.graphics.Canvas;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe handling of the card stack laid out by CardLayoutManager: the top card can be thrown to
 * either side; a thrown card leaves the list, the cards behind it grow into place while it moves,
 * and when the last card is gone the deck is put back together in its first order.
 */
public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    private final RecyclerView.Adapter adapter;
    private final List<T> dataList;
    private final List<T> swipedList = new ArrayList<>();
    private OnSwipeListener<T> mListener;

    /**
     * @param dataList the list the adapter shows; swiping removes cards from it
     * @param context  context of the card list (unused: sizes come from the list itself)
     */
    public CardItemTouchHelperCallback(@NonNull RecyclerView.Adapter adapter, @NonNull List<T> dataList, Context context) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    public void setOnSwipeListener(OnSwipeListener<T> listener) {
        this.mListener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * Swipes start from CardLayoutManager's touch listener on the top card only.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && mListener != null) {
            mListener.onSwipeStart();
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.itemView.setOnTouchListener(null);
        int position = viewHolder.getLayoutPosition();
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        T removed = dataList.remove(position);
        swipedList.add(removed);
        adapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onSwiped(viewHolder, removed, direction == ItemTouchHelper.LEFT ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT);
        }
        if (dataList.isEmpty()) {
            // The deck starts over with the cards in the order they were shown.
            dataList.addAll(swipedList);
            swipedList.clear();
            if (mListener != null) {
                mListener.onAllCardsSwiped();
            }
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        View itemView = viewHolder.itemView;
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        float ratio = threshold == 0 ? 0 : dX / threshold;
        if (ratio > 1) {
            ratio = 1;
        } else if (ratio < -1) {
            ratio = -1;
        }
        itemView.setRotation(ratio * 15);
        // The cards behind the top one move one layer up as the top card leaves (see
        // CardLayoutManager: 10% smaller and 1/14 of the height higher per layer).
        int childCount = recyclerView.getChildCount();
        int layers = Math.min(childCount, 4);
        for (int i = 1; i < layers; i++) {
            View child = recyclerView.getChildAt(childCount - 1 - i);
            float scale = 1 - 0.1f * i + 0.1f * Math.abs(ratio);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationY((i - Math.abs(ratio)) * child.getMeasuredHeight() / 14 * -1.0f);
        }
        if (mListener != null) {
            int direction = ratio < 0 ? ItemTouchHelper.LEFT : (ratio > 0 ? ItemTouchHelper.RIGHT : 0);
            mListener.onSwiping(viewHolder, ratio, direction);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0f);
    }
}
