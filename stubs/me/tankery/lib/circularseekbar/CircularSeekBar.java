// Stand-in for tankery's circularSeekBar (me.tankery.lib.circularseekbar.CircularSeekBar): draws a ring
// from the start angle to the end angle, the progress part of it in the progress colour, and a pointer
// at the progress end.
package me.tankery.lib.circularseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularSeekBar extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float startAngle = 270f;
    private float endAngle = 270f;
    private float max = 100f;
    private float progress;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 5 * getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(stroke);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setColor(Color.DKGRAY);
        progressPaint.set(circlePaint);
        progressPaint.setColor(Color.CYAN);
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(Color.CYAN);
    }

    public void setMax(float max) {
        this.max = max > 0 ? max : 0;
        setProgress(Math.min(progress, this.max));
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setEndAngle(float endAngle) {
        this.endAngle = endAngle;
        invalidate();
    }

    public void setCircleProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setPointerColor(int color) {
        pointerPaint.setColor(color);
        invalidate();
    }

    private float totalSweep() {
        float sweep = (360f + endAngle - startAngle) % 360f;
        return sweep <= 0 ? 360f : sweep;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pointerRadius = circlePaint.getStrokeWidth();
        float inset = pointerRadius + 1;
        arcRect.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        float sweep = totalSweep();
        canvas.drawArc(arcRect, startAngle, sweep, false, circlePaint);
        float progressSweep = max > 0 ? sweep * progress / max : 0;
        canvas.drawArc(arcRect, startAngle, progressSweep, false, progressPaint);
        double angle = Math.toRadians(startAngle + progressSweep);
        float cx = arcRect.centerX() + (float) (arcRect.width() / 2 * Math.cos(angle));
        float cy = arcRect.centerY() + (float) (arcRect.height() / 2 * Math.sin(angle));
        canvas.drawCircle(cx, cy, pointerRadius, pointerPaint);
    }
}
