/*
 * Draws a gauge as two open arcs on a circle: a faint track sweeping 232 degrees from 154 degrees,
 * and a white arc over it sweeping 232 times mProgress. init runs from every constructor and
 * builds both paints with the same stroke width mSize. onMeasure derives the width from the height
 * so the arc fits. onDraw reads the shared mProgress, which setProgress sets at once and
 * setProgressWithAnimation tweens, and each of them then calls invalidate to redraw. Each method
 * first asks PatchProxy about changeQuickRedirect and, when the result is supported, uses that
 * result instead of running its own body.
 */
package com.fz.childmodule.studynavigation.report;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ReportScoreView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stroke width in pixels for both arcs, also used as the inset of the arc rectangle and in the
     * width formula of onMeasure.
     */
    public float mSize;
    public Paint mPaintBg;
    public Paint mPaintProgress;
    public float mProgress;//0-1
    public RectF mRectF;

    public ReportScoreView(Context context) {
        super(context);

        init(context);
    }

    public ReportScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReportScoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Converts dp to pixels as density * value + 0.5 without truncating, so with density 3 a value
     * of 5 gives 15.5.
     */
    private float dp2px(Context context,int value){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(value)}, this, changeQuickRedirect, false, 24310, new Class[]{Context.class, Integer.TYPE}, Float.TYPE);
        if(proxy.isSupported){
            return ((Float) proxy.result).floatValue();
        }
        return (context.getResources().getDisplayMetrics().density * value) + 0.5f;
    }

    /**
     * Must run before the first onDraw, which dereferences both paints and mRectF.
     */
    private void init(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 24307, new Class[]{Context.class}, Void.TYPE).isSupported) {
            mSize = dp2px(context,5);
            mPaintBg = new Paint();
            mPaintBg.setAntiAlias(true);
            mPaintBg.setColor(Color.parseColor("#1AFFFFFF"));
            // Round caps stick out past each arc end by half the stroke, so the ends look rounded.
            mPaintBg.setStrokeCap(Paint.Cap.ROUND);
            mPaintBg.setStyle(Paint.Style.STROKE);
            mPaintBg.setStrokeWidth(mSize);
            mPaintProgress = new Paint();
            mPaintProgress.setAntiAlias(true);
            mPaintProgress.setColor(Color.WHITE);
            mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
            mPaintProgress.setStyle(Paint.Style.STROKE);
            mPaintProgress.setStrokeWidth(mSize);
            mRectF = new RectF();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 24308, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // The rectangle is a square of side getWidth() - 2 * mSize, taken from the width only, so
        // the circle stays round whatever the height; the inset keeps the outer half of the stroke
        // inside the view.
        mRectF.top = mRectF.left = mSize;
        mRectF.right = getWidth() - mSize;
        mRectF.bottom = getWidth() - mSize;
        // Angles run clockwise from 3 o'clock, so 154 to 386 degrees leaves a 128-degree gap at
        // the bottom, with each end 26 degrees below the centre line; useCenter false draws open
        // arcs.
        canvas.drawArc(mRectF, 154, 232, false, mPaintBg);
        // With mProgress 0.5 the white arc sweeps 116 degrees, ending at 270, the top of the
        // circle.
        canvas.drawArc(mRectF, 154, 232 * mProgress, false, mPaintProgress);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 24309, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A circle of radius r reaches r * (1 + sin 26°) from its top down to the arc ends, so
        // width ≈ (2 * height - mSize) / (1 + sin 26°); for height 200 px and mSize 15 px that is
        // 385 / 1.4384 ≈ 267 px.
        double size = MeasureSpec.getSize(heightMeasureSpec) * 2 - mSize;
        // the arc ends 26 degrees (0.4537856055185257 rad) below the centre line
        double sin = Math.sin(0.4537856055185257) + 1.0d;
        // The computed width is forced; the height spec passes through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec((int) (size / sin), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    /**
     * The tween always starts at 0, not at the current mProgress, and runs for 500 ms.
     */
    public void setProgressWithAnimation(@FloatRange(from = 0.0d, to = 1.0d) float progress) {
        if (PatchProxy.proxy(new Object[]{new Float(progress)}, this, changeQuickRedirect, false, 24311, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, progress).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 24313, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    // Each frame stores the animated value in the shared mProgress and
                    // invalidates, so the next onDraw uses it.
                    mProgress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            }
        });
        animator.start();
    }

    /**
     * Sets the value at once, with no animation and no clamping to 0-1.
     */
    public void setProgress(@FloatRange(from = 0.0d, to = 1.0d) float progress) {
        if (!PatchProxy.proxy(new Object[]{new Float(progress)}, this, changeQuickRedirect, false, 24312, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            mProgress = progress;
            invalidate();
        }
    }
}
