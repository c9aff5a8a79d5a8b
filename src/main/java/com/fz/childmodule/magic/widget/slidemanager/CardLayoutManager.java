/*
 * Lays out adapter items as a centred deck of at most five cards, with position 0 on top and each
 * deeper card smaller and lifted upward so its top edge peeks out. Every layout pass scraps all
 * views and rebuilds the deck; views are added from the deepest position up to 0, so position 0 is
 * drawn last. Only the top card gets a touch listener, which starts a swipe through the
 * ItemTouchHelper passed to the constructor.
 */
package com.fz.childmodule.magic.widget.slidemanager;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

public class CardLayoutManager extends RecyclerView.LayoutManager {
    private final String tag = "CardLayoutManager";
    private View.OnTouchListener touchListener;
    private RecyclerView recyclerView;
    private ItemTouchHelper itemTouchHelper;


    public CardLayoutManager(@NonNull RecyclerView recyclerView, @NonNull ItemTouchHelper helper) {
        // The listener reads recyclerView only when touched, so creating it before the field is
        // assigned works; on ACTION_DOWN it starts a swipe for the touched card and returns false
        // so the view still receives the rest of the gesture.
        this.touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RecyclerView.ViewHolder holder = CardLayoutManager.this.recyclerView.getChildViewHolder(v);
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    itemTouchHelper.startSwipe(holder);
                }
                return false;
            }
        };
        this.recyclerView = checkNotNull(recyclerView);
        itemTouchHelper = checkNotNull(helper);
    }

    /**
     * Throws a bare NullPointerException so a null argument fails in the constructor rather than
     * at the first touch.
     */
    private <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // No scroll offset is kept, so every pass starts the deck again at adapter position 0.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // With more than four items only positions 0 to 4 are laid out; the rest are not placed in
        // this pass.
        if (itemCount > 4) {
            //滑动布局
            //只布局前5个ItemView
            for (int i = 4; i >= 0; i--) {
                //获取缓存在View
                View childView = recycler.getViewForPosition(i);
                //添加到容器
                addView(childView);
                //测量
                measureChildWithMargins(childView, 0, 0);
                // Half the free space on each side centres the card, e.g. width 1080 and card 900
                // give widthSpace 180 and a left edge of 90.
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(childView);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(childView);
                //预留view的位置居中
                layoutDecoratedWithMargins(childView, widthSpace / 2, heightSpace / 2,
                        widthSpace / 2 + getDecoratedMeasuredWidth(childView), heightSpace / 2 + getDecoratedMeasuredHeight(childView));
                //缩小比例
                if (i == 4) {//最底层与上一层重叠
                    // The fifth card copies the fourth card's scale and offset so it sits hidden
                    // beneath it: scale 0.7 and, with measured height 700, 3*700/14 = 150 px up.
                    childView.setScaleX(1 - 0.1f * (i - 1));
                    childView.setScaleY(1 - 0.1f * (i - 1));
                    childView.setTranslationY((i - 1) * childView.getMeasuredHeight() / 14 * -1.0f);
                } else if (i > 0) {//顶部下面的
                    childView.setScaleX(1 - 0.1f * i);
                    childView.setScaleY(1 - 0.1f * i);
                    // Each depth i shrinks by 0.1 and lifts by height*i/14 in integer division;
                    // with height 700 and i 2 that gives scale 0.8 and 100 px up.
                    childView.setTranslationY(childView.getMeasuredHeight() * i / 14 * -1.0f);
                } else {//顶部
                    // Only position 0, drawn on top, gets the swipe-starting touch listener.
                    childView.setOnTouchListener(touchListener);
                }
            }
        } else {
            // With up to four items each one is stacked the same way without a hidden fifth layer;
            // zero items leave the view empty.
            for (int i = itemCount - 1; i >= 0; i--) {
                //获取缓存在View
                View childView = recycler.getViewForPosition(i);
                //添加到容器
                addView(childView);
                //测量
                measureChildWithMargins(childView, 0, 0);
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(childView);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(childView);
                //预留view的位置居中
                layoutDecoratedWithMargins(childView, widthSpace / 2, heightSpace / 2,
                        widthSpace / 2 + getDecoratedMeasuredWidth(childView), heightSpace / 2 + getDecoratedMeasuredHeight(childView));

                if (i > 0) {//顶部下面的
                    childView.setScaleX(1 - 0.1f * i);
                    childView.setScaleY(1 - 0.1f * i);
                    childView.setTranslationY(childView.getMeasuredHeight() * i / 14 * -1.0f);
                } else {//顶部
                    childView.setOnTouchListener(touchListener);
                }
            }
        }

    }
}
