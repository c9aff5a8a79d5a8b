/*
 * Draws an arc that fills clockwise from the top as a counter advances on handler ticks.
 * startCount resets the counter and posts the first message with what 1. Each tick adds 16 and
 * reposts itself after 16ms until totalProgress is reached, then clears animating and calls the
 * callback once. stopCount removes pending ticks and empties the arc, and every tick redraws.
 */
package com.fz.lib.childbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.fz.lib.childbase.common.WeakHandler;

public class CountCircleAnimView extends View {
    public interface Callback {
        /** Called once when the arc has filled; does nothing unless overridden. */
        default void onAnimAction() {
        }
    }

    /**
     * Carries the tick messages; what 1 is the only message handled.
     */
    public WeakHandler handler;

    public boolean animating;

    /**
     * 描绘笔
     */
    public Paint paint;
    /**
     * 绘制弧形点位信息
     */
    public RectF rect;
    /**
     * 圆心横坐标
     */
    public int centerX = -1;
    /**
     * 圆心纵坐标
     */
    public int centerY = -1;
    /**
     * 色条宽度
     */
    public int strokeWidth = 5;
    /**
     * 色条颜色
     */
    public int paintColor;

    public int totalProgress;
    public int progress;

    public Callback callback;


    public CountCircleAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        handler = new WeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    // 每次推进16，未到总进度则16ms后继续
                    progress = Math.min(totalProgress, progress + 16);
                    // Example for startCount(1000): ticks reach 16, 32, ... 992, and the 63rd is
                    // clamped to 1000. The fill takes 62 delayed ticks, about 992ms plus
                    // scheduling delay. A total of 0 or less finishes on the first tick.
                    if (progress < totalProgress) {
                        handler.sendEmptyMessageDelayed(1, 16L);
                    } else {
                        animating = false;
                        if (callback != null) {
                            callback.onAnimAction();
                        }
                    }
                    // Redraws on every tick, the final one included.
                    invalidate();
                }
                return false;
            }
        });
    }

    public int getCurProgress() {
        return progress;
    }

    public CountCircleAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (centerX == -1) {
            centerX = getWidth() / 2;
        }
        if (centerY == -1) {
            centerY = getHeight() / 2;
        }
        if (rect == null)
            rect = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        // The sweep is progress over totalProgress of 360 degrees, starting at 270, which is
        // twelve o'clock.
        canvas.drawArc(rect, 270, this.progress * 1f / totalProgress * 1.0f * 360, false, paint);
    }

    /** Fills the arc from empty over about duration milliseconds (16 each 16ms tick), then calls the callback. */
    public void startCount(int duration) {
        // Removing queued ticks first keeps a restart from running two tick chains at once, which
        // would double the fill speed.
        handler.removeMessages(1);
        totalProgress = duration;
        progress = 0;
        animating = true;
        handler.sendEmptyMessage(1);
    }

    /** Stops filling and empties the arc; the callback is not called. */
    public void stopCount() {
        handler.removeMessages(1);
        animating = false;
        progress = 0;
        invalidate();
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Changing the total mid-animation takes effect at the next tick, which compares against it.
     */
    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        paint.setStrokeWidth(strokeWidth);
    }

    public void setPaintColor(@ColorInt int paintColor) {
        this.paintColor = paintColor;
        paint.setColor(paintColor);
    }
}
