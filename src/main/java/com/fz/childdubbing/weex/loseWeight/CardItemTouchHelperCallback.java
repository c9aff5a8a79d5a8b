package com.fz.childdubbing.weex.loseWeight;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The card stack's swipe handling of the magic module (throw the top card to either side; when
 * the last is gone the deck starts over), reporting to this module's {@link OnSwipeListener}:
 * {@code onSwipedClear} when all cards have been thrown.
 */
public class CardItemTouchHelperCallback<T> extends com.fz.childmodule.magic.widget.slidemanager.CardItemTouchHelperCallback<T> {

    public CardItemTouchHelperCallback(@NonNull RecyclerView.Adapter adapter, @NonNull List<T> dataList, Context context) {
        super(adapter, dataList, context);
    }

    public void setOnSwipedListener(final OnSwipeListener<T> listener) {
        setOnSwipeListener(new com.fz.childmodule.magic.widget.slidemanager.OnSwipeListener<T>() {
            @Override
            public void onSwiping(RecyclerView.ViewHolder holder, float ratio, int direction) {
                listener.onSwiping(holder, ratio, direction);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, T t, int direction) {
                listener.onSwiped(holder, t, direction);
            }

            @Override
            public void onAllCardsSwiped() {
                listener.onSwipedClear();
            }
        });
    }
}
