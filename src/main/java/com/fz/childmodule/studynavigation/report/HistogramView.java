package com.fz.childmodule.studynavigation.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Bar chart of the weekly study report: one bar per day with its value (minutes) above it and the
 * day's label under it. Bars are scaled to the largest value.
 */
public class HistogramView extends View {

    private String[] xTexts = new String[0];
    private int[] values = new int[0];
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(Color.parseColor("#FFB92E"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * Labels under the bars, index-aligned with the values.
     */
    public void upDateTextForX(String[] texts) {
        xTexts = texts == null ? new String[0] : texts;
        invalidate();
    }

    /**
     * Bar values; a redraw follows.
     */
    public void upData(int[] data) {
        values = data == null ? new int[0] : data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.max(values.length, xTexts.length);
        if (count == 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float textHeight = textPaint.getTextSize() * 1.5f;
        float chartHeight = height - textHeight * 2;
        float slot = width / count;
        float barWidth = slot / 2;
        int max = 1;
        for (int value : values) {
            max = Math.max(max, value);
        }
        for (int i = 0; i < count; i++) {
            float centerX = getPaddingLeft() + slot * i + slot / 2;
            float bottom = getPaddingTop() + textHeight + chartHeight;
            if (i < values.length) {
                float barHeight = chartHeight * values[i] / max;
                barRect.set(centerX - barWidth / 2, bottom - barHeight, centerX + barWidth / 2, bottom);
                canvas.drawRoundRect(barRect, barWidth / 4, barWidth / 4, barPaint);
                canvas.drawText(String.valueOf(values[i]), centerX, bottom - barHeight - textPaint.getTextSize() / 3, textPaint);
            }
            if (i < xTexts.length && xTexts[i] != null) {
                canvas.drawText(xTexts[i], centerX, bottom + textHeight, textPaint);
            }
        }
    }
}
