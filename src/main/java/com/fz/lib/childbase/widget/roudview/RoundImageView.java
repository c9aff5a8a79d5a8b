package com.fz.lib.childbase.widget.roudview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with rounded corners (one radius for all, or one per corner) and an optional border.
 */
public class RoundImageView extends AppCompatImageView {
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;
    public int strokeWidth;
    public int strokeColor;
    /** Clips to the largest circle (an oval for non-square views) instead of the corner radii. */
    public boolean roundAsCircle;

    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setRadius(int radius) {
        topLeftRadius = radius;
        topRightRadius = radius;
        bottomRightRadius = radius;
        bottomLeftRadius = radius;
        invalidate();
    }

    public void setTopLeftRadius(int radius) {
        topLeftRadius = radius;
        invalidate();
    }

    public void setTopRightRadius(int radius) {
        topRightRadius = radius;
        invalidate();
    }

    public void setBottomRightRadius(int radius) {
        bottomRightRadius = radius;
        invalidate();
    }

    public void setBottomLeftRadius(int radius) {
        bottomLeftRadius = radius;
        invalidate();
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2f;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        float[] radii = {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
        clipPath.reset();
        if (roundAsCircle) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (strokeWidth > 0) {
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setColor(strokeColor);
            canvas.drawPath(clipPath, strokePaint);
        }
    }
}
