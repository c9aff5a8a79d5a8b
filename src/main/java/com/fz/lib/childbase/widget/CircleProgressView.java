/*
 * Draws a stroked circular arc with round caps that starts at the top and sweeps clockwise by
 * getProgress() over max of a full turn. Colour and stroke width go straight to the shared Paint
 * through their setters. max must be set to a positive value through setMax.
 */
package com.fz.lib.childbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class CircleProgressView extends View {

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
    /**
     * 最大值
     */
    public int max;

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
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
        // The bounds are built once, on first draw, inset by half the stroke width with integer
        // division. A later stroke width or size change does not move them.
        if (rect == null)
            rect = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        // Angle 270 is twelve o'clock; for example, progress 25 of max 100 sweeps 90 degrees.
        canvas.drawArc(rect, 270, getProgress() * 1f / max * 1.0f * 360, false, paint);
    }

    public int getProgress() {
        return 0;
    }

    public void setMax(int max) {
        if (max <= 0) {
            throw new IllegalArgumentException("max <= 0 is error");
        }
        this.max = max;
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
