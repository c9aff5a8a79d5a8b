package com.fz.module.main.base.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A rounded background of one colour with a blurred shadow around it, offset by (offsetX,
 * offsetY); setShadowDrawable puts one behind a view.
 */
public class ShadowDrawable extends Drawable {
    public final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int mShapeRadius;
    public final int mShadowRadius;
    public final int mOffsetX;
    public final int mOffsetY;
    public RectF mRect = new RectF();

    public ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        mShapeRadius = shapeRadius;
        mShadowRadius = shadowRadius;
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        mShadowPaint.setColor(bgColor);
        mShadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        mBgPaint.setColor(bgColor);
    }

    /**
     * Puts a ShadowDrawable behind the view (drawn in software, which the shadow layer needs).
     */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mRect = new RectF(bounds.left + mShadowRadius - mOffsetX, bounds.top + mShadowRadius - mOffsetY,
                bounds.right - mShadowRadius - mOffsetX, bounds.bottom - mShadowRadius - mOffsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mShadowPaint);
        canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mBgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mShadowPaint.setAlpha(alpha);
        mBgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mShadowPaint.setColorFilter(colorFilter);
        mBgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
