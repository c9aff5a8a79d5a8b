/*
 * Draws a stroked rectangle over the whole view whose left and right edges the user can drag
 * sideways, then reports the chosen span as fractions of the inner width. onLayout resets both
 * edges to their outermost positions and fixes the drag limits, so any new layout discards an
 * earlier selection. onTouchEvent picks an edge on press and moves it with clamping on each move.
 * On release or cancel it calls the listener once through notifyListener.
 */
package com.fz.lib.childbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.fz.lib.utils.FZUtils;

public class BorderTouchView extends View {
    public static final String TAG = BorderTouchView.class.getSimpleName();

    public interface OnRangeChangedListener {
        void onRangeChanged(float leftPercent, float rightPercent);
    }

    public OnRangeChangedListener listener;

    public Paint paint;
    public float left;
    public float top;
    public float right;
    public float bottom;

    public int width;
    public int height;

    public RectF rect;

    /**
     * Set in onLayout to twice the 5dp stroke width; while dragging, the edges stay at least this
     * far apart.
     */
    public float minGap;   //限制最小区间间距

    /**
     * X of the previous touch event; each move applies only the change since then.
     */
    public float lastX;

    public float leftLimit;
    public float rightLimit;

    public boolean dragging;
    public boolean movingLeft; //当前操作的是左边界还是右边界

    public float sensitiveRange;

    public BorderTouchView(Context context) {
        this(context, null);
    }

    public BorderTouchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderTouchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();
        paint.setColor(Color.parseColor("#20B1FF"));
        paint.setStrokeWidth(FZUtils.dpToPx(context, 5));
        paint.setStyle(Paint.Style.STROKE);

        // 15dp touch tolerance on either side of an edge for starting a drag.
        sensitiveRange = FZUtils.dpToPx(context, 15);
    }

    /**
     * Half of the 5dp stroke width. Edges are inset by this so the stroke, which is centred on the
     * outline, stays inside the view.
     */
    private float getStrokeWidthHalf() {
        return FZUtils.dpToPx(getContext(), 5) / 2f;
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect = new RectF(left, top, right, bottom);
        canvas.drawRect(rect, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        this.left = getStrokeWidthHalf();
        this.top = getStrokeWidthHalf();
        this.right = width - getStrokeWidthHalf();
        this.bottom = height - getStrokeWidthHalf();

        // The edges start at their limits, so an untouched span reports as 0 and 1.
        leftLimit = this.left;
        rightLimit = this.right;

        minGap = 2 * FZUtils.dpToPx(getContext(), 5);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                android.util.Log.d(TAG, "mLastX == " + lastX + ", mLeft == " + left + ", mSensiRange == " + sensitiveRange);
                android.util.Log.d(TAG, "mLastX - mLeft == " + (lastX - left));
                // The left edge is tested first, so when both edges lie within sensitiveRange of
                // the press, the left one is dragged.
                if (Math.abs(lastX - left) <= sensitiveRange) {
                    dragging = true;
                    movingLeft = true;
                } else if (Math.abs(lastX - right) <= sensitiveRange) {
                    dragging = true;
                    movingLeft = false;
                } else {
                    dragging = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float curX = event.getX();
                    // lastX is refreshed after every move, so offsetX is the step since the last
                    // event, not since the press.
                    float offsetX = curX - lastX;
                    if (movingLeft) {
                        // Once the gap is at or below minGap, only outward moves are applied. A
                        // single large move is clamped so the gap never drops below minGap.
                        if (right - left > minGap || offsetX < 0) { //当 右 - 左 <= gap && 当前向右滑动, 不操作
                            left += offsetX;
                            // Example with minGap 10: left 90 and right 120 with a +40 move gives
                            // 130, which is clamped to 110. The leftLimit clamp runs after this
                            // one, so the outer limit wins if the two disagree.
                            if (left > right - minGap) left = right - minGap;
                            if (left < leftLimit) left = leftLimit;
                        }
                    } else {
                        if (right - left > minGap || offsetX > 0) {  //当 右 - 左 <= gap && 当前向左滑动, 不操作
                            right += offsetX;
                            if (right < left + minGap) right = left + minGap;
                            if (right > rightLimit) right = rightLimit;
                        }
                    }

                    invalidate();

                    lastX = event.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    notifyListener();
                    invalidate();
                }
                break;
        }
        // Every event is consumed, which keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }

    /**
     * Converts the edges to fractions of the inner width, which is the width minus one stroke.
     * Example with a 10px stroke and width 1000: leftLimit is 5 and the inner width 990, so left
     * 203 gives 0.2 and right 797 gives 0.8. An edge exactly at its limit reports 0 or 1 directly.
     */
    private void notifyListener() {
        if (listener != null) {
            float leftPercent = 0f;
            if (left != leftLimit) {
                leftPercent = (left - leftLimit) / (width - getStrokeWidthHalf() * 2);
            }
            float rightPercent = 1f;
            if (right != rightLimit) {
                rightPercent = (right - getStrokeWidthHalf()) / (width - getStrokeWidthHalf() * 2);
            }
            listener.onRangeChanged(leftPercent, rightPercent);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }
}
