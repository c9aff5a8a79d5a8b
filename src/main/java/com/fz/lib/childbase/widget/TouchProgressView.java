package com.fz.lib.childbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal slider for a value from 0 to 100 (the volume sliders of the dub merge page): a track,
 * its filled part up to the value, and a round thumb. Touching or dragging sets the value under the
 * finger; every change is reported with the touch action, so callers can wait for the finger to
 * lift (MotionEvent.ACTION_UP, 1) before acting on it.
 */
public class TouchProgressView extends View {

    private static final int MAX_PROGRESS = 100;

    /**
     * Told of each change: the view, the new value (0 to 100) and the MotionEvent action of the
     * touch that made it (or the action given to setProgress).
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(View view, int progress, int action);
    }

    public int progress;
    public OnProgressChangedListener listener;
    public Paint trackPaint;
    public Paint activePaint;
    public Paint thumbPaint;
    public Paint ringPaint;
    public int trackColor = Color.parseColor("#E5E5E5");
    public int activeColor = Color.parseColor("#3FD47B");
    public int thumbColor = Color.WHITE;

    public TouchProgressView(Context context) {
        this(context, null);
    }

    public TouchProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(trackColor);
        activePaint = new Paint(trackPaint);
        activePaint.setColor(activeColor);
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(thumbColor);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(activeColor);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the value (clamped to 0..100), redraws, and reports it to the listener with the given
     * action.
     */
    public void setProgress(int progress, int action) {
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, this.progress, action);
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The thumb radius; the track runs between the two thumb centres at the ends. */
    private float thumbRadius() {
        return Math.max(dp(8), Math.min(getHeight() / 2f, dp(12)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) dp(30), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = thumbRadius();
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float centerY = getHeight() / 2f;
        float x = left + (right - left) * progress / MAX_PROGRESS;
        trackPaint.setStrokeWidth(dp(4));
        activePaint.setStrokeWidth(dp(4));
        canvas.drawLine(left, centerY, right, centerY, trackPaint);
        canvas.drawLine(left, centerY, x, centerY, activePaint);
        canvas.drawCircle(x, centerY, radius, thumbPaint);
        ringPaint.setStrokeWidth(dp(2));
        canvas.drawCircle(x, centerY, radius - dp(1), ringPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            float radius = thumbRadius();
            float left = getPaddingLeft() + radius;
            float right = getWidth() - getPaddingRight() - radius;
            float fraction = right > left ? (event.getX() - left) / (right - left) : 0f;
            // A cancelled touch ends the drag like a lift, so the last value is still applied.
            setProgress(Math.round(fraction * MAX_PROGRESS),
                    action == MotionEvent.ACTION_CANCEL ? MotionEvent.ACTION_UP : action);
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return true;
    }
}
