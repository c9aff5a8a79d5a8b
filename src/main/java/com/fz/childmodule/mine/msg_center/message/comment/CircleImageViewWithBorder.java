package com.fz.childmodule.mine.msg_center.message.comment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Avatar image drawn as a circle with a thin white border.
 */
public class CircleImageViewWithBorder extends AppCompatImageView {

    public Path clipPath = new Path();
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int borderWidth;

    public CircleImageViewWithBorder(Context context) {
        this(context, null);
    }

    public CircleImageViewWithBorder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageViewWithBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.CENTER_CROP);
        borderWidth = Math.round(getResources().getDisplayMetrics().density);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    public void setBorderColor(int borderColor) {
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
