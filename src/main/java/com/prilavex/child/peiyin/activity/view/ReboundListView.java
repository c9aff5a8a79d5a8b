/*
 * ListView that snaps on touch release, so that the first visible item lines up with the top
 * padding. On release it measures how far the first child has scrolled above the top. It then
 * animates all children back or forward by moving their layouts directly. Down, move, up and
 * finished events go to an optional listener, and the finished event carries the position that
 * ends up first.
 */
package com.prilavex.child.peiyin.activity.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;

public class ReboundListView extends ListView{

	public interface OnReboundListener {
		public void onDown();
		public void onUp();
		public void onMove();
		public void onReboundFinished(int position);
	}
	
	public ReboundListView(Context context) {
        this(context, null);
    }

    public ReboundListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReboundListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * 触摸事件及回弹结束回调
     */
    private OnReboundListener reboundListener;

    public void setOnReboundFinishedListener(OnReboundListener listener) {
    	reboundListener = listener;
    }
    
    private int firstVisiblePosition;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean consumed = true;

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            	if(reboundListener != null)
            	reboundListener.onDown();
                consumed = super.onTouchEvent(ev);
                break;

            // The up event is never passed to ListView, so the list's own release handling is
            // skipped and the event counts as consumed.
            case MotionEvent.ACTION_UP:
            	if(reboundListener != null)
            	reboundListener.onUp();
                View firstView = getChildAt(0);
                int top = getPaddingTop();
                if (firstView != null) {
                    int firstViewTop = firstView.getTop();
                    int firstViewHeight = firstView.getHeight();
                    // The offset is how far the first child's top sits above the top padding. With
                    // padding 0 and a height of 100, a top of -30 gives an offset of 30, which is
                    // under half, so the children animate 30 px down back to that item. A top of
                    // -70 gives 70, so they animate 30 px up and the next position becomes first.
                    if (top == firstViewTop) {
                        // not offset
                        firstVisiblePosition = getFirstVisiblePosition();
                        if(reboundListener != null)
                        reboundListener.onReboundFinished(firstVisiblePosition);
                    } else if (top - firstViewTop < firstViewHeight / 2) {
                        // offset < first view height/2, snap back to the first view
                    	firstVisiblePosition = getFirstVisiblePosition();
                        animateRebound(top - firstViewTop, 0);
                    } else {
                        // offset >= first view height/2, snap to the next view
                    	firstVisiblePosition = getFirstVisiblePosition() + 1;
                        animateRebound(-(firstViewHeight - (top - firstViewTop)), 0);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
            	if(reboundListener != null)
            	reboundListener.onMove();
                consumed = super.onTouchEvent(ev);
                break;

            default:
                consumed = super.onTouchEvent(ev);
                break;
        }
        return consumed;
    }

    private void animateRebound(int start, int end) {
        // Cancelling a running rebound also fires its end listener, so a finished callback can
        // arrive before the new animation starts.
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
        }
        // Seeds the previous value so the first update applies only the change from the start.
        lastOffset = start;
        reboundAnimator = ValueAnimator.ofInt(start, end);
        reboundAnimator.setDuration(500)
                .setInterpolator(new DecelerateInterpolator());
        reboundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Applies only the step since the last update. Going from 30 to 0, an update at 18
                // after 30 shifts the children by 12, so the total shift equals start minus end.
                offsetChildren(lastOffset - (int) valueAnimator.getAnimatedValue());
                lastOffset = (int) valueAnimator.getAnimatedValue();
            }
        });
        
        reboundAnimator.addListener(new AnimatorListenerAdapter() {    
            @Override
            public void onAnimationEnd(Animator animation) {
            	if(reboundListener != null)
            	reboundListener.onReboundFinished(firstVisiblePosition);
            }
        });
        reboundAnimator.start();
    }

    /**
     * Moves each attached child by offset pixels by laying it out again directly; a positive
     * offset moves it down.
     */
    public void offsetChildren(int offset) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View view = getChildAt(i);
            view.layout(view.getLeft(), view.getTop() + offset,
                    view.getRight(), view.getBottom() + offset);
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animation so its updates no longer move children once the view leaves the
        // window; the end listener still fires.
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private ValueAnimator reboundAnimator;
    private int lastOffset;
}
