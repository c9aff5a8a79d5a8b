package com.fz.module.main.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rounded corners (radius in px, one for all corners or one per corner) and an
 * optional border of the given width and colour.
 */
public class RoundImageView extends AppCompatImageView {
    public float mRadius;
    public float mStrokeWidth;
    public int mStrokeColor;
    public final Path mClipPath = new Path();
    public final RectF mRect = new RectF();
    public final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Corner radii as Path wants them: top-left, top-right, bottom-right, bottom-left (x, y each). */
    public final float[] mRadii = new float[8];

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mStrokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setRadius(int radius) {
        mRadius = radius;
        java.util.Arrays.fill(mRadii, radius);
        invalidate();
    }

    public void setTopLeftRadius(int radius) {
        setCorner(0, radius);
    }

    public void setTopRightRadius(int radius) {
        setCorner(1, radius);
    }

    public void setBottomRightRadius(int radius) {
        setCorner(2, radius);
    }

    public void setBottomLeftRadius(int radius) {
        setCorner(3, radius);
    }

    private void setCorner(int corner, int radius) {
        mRadii[corner * 2] = radius;
        mRadii[corner * 2 + 1] = radius;
        invalidate();
    }

    private boolean hasCorners() {
        for (float r : mRadii) {
            if (r > 0) {
                return true;
            }
        }
        return false;
    }

    public void setStrokeWidth(int width) {
        mStrokeWidth = width;
        invalidate();
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        int save = canvas.save();
        if (hasCorners()) {
            mClipPath.reset();
            mClipPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
            canvas.clipPath(mClipPath);
        }
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (mStrokeWidth > 0) {
            float half = mStrokeWidth / 2f;
            mRect.inset(half, half);
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            mStrokePaint.setColor(mStrokeColor);
            mClipPath.reset();
            mClipPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
            canvas.drawPath(mClipPath, mStrokePaint);
        }
    }
}
