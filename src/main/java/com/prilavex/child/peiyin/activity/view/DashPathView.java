/*
 * Fills the view with white and strokes a dashed diagonal from its top-left to its bottom-right
 * corner.
 */
package com.prilavex.child.peiyin.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.prilavex.child.peiyin.R;

public class DashPathView extends View {
    private Paint paint;
    private PathEffect pathEffect;
    private float phase;
    private int color;

    public DashPathView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        color = getResources().getColor(R.color.dark_text_secondary);
        paint.setColor(color);
        phase = 0;
        // Dash intervals alternate on and off: a 10-px dash, 5-px gap, 5-px dash and 5-px gap
        // repeat along a 6-px-wide stroke in the dark_text_secondary color, starting at phase 0.
        pathEffect = new DashPathEffect(new float[]{10, 5, 5, 5}, phase);

        paint.setPathEffect(pathEffect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        canvas.drawLine(0, 0, getWidth(), getHeight(), paint);
        invalidate();
    }
}
