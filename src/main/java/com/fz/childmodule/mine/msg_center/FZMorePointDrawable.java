package com.fz.childmodule.mine.msg_center;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fz.childmodule.mine.R;
import com.fz.lib.utils.FZUtils;

/**
 * Background of a count badge whose count is over 99: a 15dp circle holding three white dots
 * ("...") instead of the number.
 */
public class FZMorePointDrawable extends Drawable {
    public Paint bgPaint;
    public Paint dotPaint;
    public Context context;

    public FZMorePointDrawable(Context context) {
        this.context = context;
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(ContextCompat.getColor(context, R.color.c10));
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.WHITE);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        float bgRadius = FZUtils.dpToPx(context, 15) / 2f;
        float dotRadius = FZUtils.dpToPx(context, 2) / 2f;
        float sideOffset = (bgRadius - dotRadius * 1.5f) / 2;
        canvas.drawCircle(bgRadius, bgRadius, bgRadius, bgPaint);
        canvas.drawCircle(bgRadius, bgRadius, dotRadius, dotPaint);
        canvas.drawCircle(dotRadius + sideOffset, bgRadius, dotRadius, dotPaint);
        canvas.drawCircle(bgRadius * 2 - sideOffset - dotRadius, bgRadius, dotRadius, dotPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return FZUtils.dpToPx(context, 15);
    }

    @Override
    public int getIntrinsicHeight() {
        return FZUtils.dpToPx(context, 15);
    }

    @Override
    public void setAlpha(int alpha) {
        bgPaint.setAlpha(alpha);
        dotPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        bgPaint.setColorFilter(colorFilter);
        dotPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
