/*
 * Draws a circular progress ring: a faint translucent full circle as the track, with a white
 * round-capped arc on top that starts at the top and sweeps clockwise by 360 degrees times
 * progress. Every constructor runs initPaints, which sizes the stroke at 5 dp and builds both
 * paints and the reusable arc rectangle. setProgress stores the fraction and invalidates so onDraw
 * repaints. Circle and arc are both sized from the width alone, so the height plays no part in the
 * drawing.
 */
package com.fz.childmodule.studypark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class UnitReportProgressView extends View{

    /**
     * Read by every PatchProxy call below; each method runs its own body unless the proxy reports
     * the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stroke width in pixels, shared by both paints and also used as the ring's inset from the
     * view's edges.
     */
    public float strokeWidth;

    /**
     * Fraction of the ring to fill, 0 for no arc and 1 for a full circle; setProgress passes it on
     * without clamping.
     */
    public float progress;

    public Paint trackPaint;

    public Paint progressPaint;

    public RectF progressRect;

    public UnitReportProgressView(Context context) {
        super(context);
        initPaints(context);
    }

    public UnitReportProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public UnitReportProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public final void initPaints(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 25621, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        strokeWidth = getStrokeWidth(context, 5);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(Color.parseColor("#1AFFFFFF"));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        progressRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 25622, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // Insetting by the stroke width keeps the stroke inside the view, and bottom also uses the
        // width, so the rectangle is square; width 100 and stroke 10.5 give left and top 10.5,
        // right and bottom 89.5.
        progressRect.top = progressRect.left = strokeWidth;
        progressRect.right = getWidth() - strokeWidth;
        progressRect.bottom = getWidth() - strokeWidth;
        // The track shares the arc's centre and radius: width 100 and stroke 10.5 give centre 50
        // and radius 39.5, half the rectangle's 79 px side.
        canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2 - strokeWidth, trackPaint);
        // Android measures angles clockwise from three o'clock, so 270 is the top; progress 0.25
        // sweeps 90 degrees to the right-hand side, and useCenter false draws only the stroke, not
        // a wedge.
        canvas.drawArc(progressRect, 270, 360 * progress, false, progressPaint);
    }

    public void setProgress(float progress) {
        if (PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 25624, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.progress = progress;
        invalidate();
    }

    // Converts dp to px, rounded up by half a pixel
    private float getStrokeWidth(Context context, int dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(dp)}, this, changeQuickRedirect, false, 25623, new Class[]{Context.class, Integer.TYPE}, Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2.0, 5 dp gives 10.5 px; the added half pixel stays as a fraction because the
        // result is never cast to int.
        return 0.5F + dp * density;
    }
}
