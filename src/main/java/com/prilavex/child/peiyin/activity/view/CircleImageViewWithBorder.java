/*
 * Draws an ImageView's drawable clipped to a circle, with an optional stroked ring around it. Each
 * draw and each size change rebuilds the bitmap from the current drawable and recomputes the
 * circle and drawable rectangles. It then builds a BitmapShader whose matrix center-crops the
 * bitmap into the inner rectangle. updateDimensions has to run before the shader matrix, because
 * the matrix reads the bitmap size and rectangle that it sets. The scale type is fixed to
 * CENTER_CROP, and border width and color come from styled attributes or the setters.
 */
package com.prilavex.child.peiyin.activity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.util.Logger;

public class CircleImageViewWithBorder extends ImageView {
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    private final RectF mDrawableRect = new RectF();
    private final RectF mBorderRect = new RectF();
    private final Matrix mShaderMatrix = new Matrix();
    private final Paint mBitmapPaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private int mBorderColor = Color.BLACK;
    private int mBorderWidth = 0;

    private Bitmap mBitmap;
    private BitmapShader mBitmapShader;
    private int mBitmapWidth;
    private int mBitmapHeight;

    private float mDrawableRadius;
    private float mBorderRadius;

    public CircleImageViewWithBorder(Context context) {
        super(context);
        setup();
    }

    public CircleImageViewWithBorder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageViewWithBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
        setup();
    }

    /**
     * Reads border width and color from indices 2 and 3 of the CircleImageView styleable,
     * defaulting to 0 px and black; the one-argument constructor skips this and keeps those
     * defaults.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        mBorderWidth = a.getDimensionPixelSize(2, 0);
        mBorderColor = a.getColor(3, Color.BLACK);
        a.recycle();
    }

    private void setup() {
        super.setScaleType(DEFAULT_SCALE_TYPE);
    }

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any type other than CENTER_CROP throws; CENTER_CROP itself is ignored here because setup
        // already applied it through the superclass.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a drawable nothing is drawn, not even the border.
        if (getDrawable() == null) {
            return;
        }

        updateShader();

        drawCircles(canvas);
    }

    private void drawCircles(Canvas canvas) {

        if (mBitmap != null) {
            Logger.log("bitmap", "" + mBitmap.hashCode() + "    " + mDrawableRadius);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, mDrawableRadius, mBitmapPaint);
            // A zero border width skips the ring, matching setupBorderPaint, which leaves the
            // border paint unset in that case.
            if (mBorderWidth != 0) {
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, mBorderRadius, mBorderPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == mBorderColor) {
            return;
        }

        mBorderColor = borderColor;
        mBorderPaint.setColor(mBorderColor);
        invalidate();
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    /**
     * The new width takes effect when updateShader next runs, on the next draw or size change.
     */
    public void setBorderWidth(int borderWidth) {
        if (borderWidth == mBorderWidth) {
            return;
        }

        mBorderWidth = borderWidth;
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        // Bitmap drawables are used directly. Colors are rendered into a 1x1 bitmap that the
        // clamped shader stretches, and other drawables are rendered at their intrinsic size.
        // Running out of memory returns null, and then nothing is drawn.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private void updateShader() {
        mBitmap = getBitmapFromDrawable(getDrawable());
        if (mBitmap == null) {
            return;
        }
        updateDimensions();
        setupBitmapShader();

        setupBorderPaint();
    }

    public void updateDimensions() {
        mBitmapHeight = mBitmap.getHeight();
        mBitmapWidth = mBitmap.getWidth();
        mBorderRect.set(0, 0, getWidth(), getHeight());
        // The ring's stroke is centered on its radius, so subtracting the border width keeps it
        // inside the view. For a 100x100 view with a 4-px border, the ring radius is 48, spanning
        // 46 to 50. The inner rectangle runs from 4 to 96, giving a drawable radius of 46 that
        // meets the ring's inner edge.
        mBorderRadius = Math.min((mBorderRect.height() - mBorderWidth) / 2, (mBorderRect.width() - mBorderWidth) / 2);
        mDrawableRect.set(mBorderWidth, mBorderWidth, mBorderRect.width() - mBorderWidth, mBorderRect.height() - mBorderWidth);
        mDrawableRadius = Math.min(mDrawableRect.height() / 2, mDrawableRect.width() / 2);
    }

    private void setupBitmapShader() {
        mBitmapPaint.setAntiAlias(true);

        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        updateShaderMatrix();
        mBitmapPaint.setShader(mBitmapShader);
    }

    private void setupBorderPaint() {
        if (mBorderWidth == 0) {
            return;
        }

        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    private void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        mShaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying. A relatively wider bitmap is scaled to the
        // rectangle's height and centered horizontally; otherwise it is scaled to the width and
        // centered vertically. For a 200x100 bitmap in a 92x92 rectangle, scale is 0.92 and dx is
        // (92 - 184) / 2 = -46.
        if (mBitmapWidth * mDrawableRect.height() > mDrawableRect.width() * mBitmapHeight) {
            scale = mDrawableRect.height() / (float) mBitmapHeight;
            dx = (mDrawableRect.width() - mBitmapWidth * scale) * 0.5f;
        } else {
            scale = mDrawableRect.width() / (float) mBitmapWidth;
            dy = (mDrawableRect.height() - mBitmapHeight * scale) * 0.5f;
        }

        mShaderMatrix.setScale(scale, scale);
        // Offsets are rounded by adding 0.5 and truncating, then shifted by the border width to
        // the inner rectangle's origin, so -46 becomes -45 + 4 = -41.
        mShaderMatrix.postTranslate((int) (dx + 0.5f) + mBorderWidth, (int) (dy + 0.5f) + mBorderWidth);
        mBitmapShader.setLocalMatrix(mShaderMatrix);
    }
}
