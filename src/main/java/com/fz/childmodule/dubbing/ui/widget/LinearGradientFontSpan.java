/*
 * Replaces a run of text with the same text drawn in a left-to-right color gradient, or in one
 * solid color, and wraps it in a pill-shaped outline stroked with the gradient. getSize measures
 * the run and stores textWidth and totalWidth, which draw then reads, so draw relies on getSize
 * having run for the same range first. The font metrics are left unchanged, so the outline reaches
 * verticalPadding beyond the line's top and bottom.
 */
package com.fz.childmodule.dubbing.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 渐变文字颜色span
 */

public class LinearGradientFontSpan extends ReplacementSpan {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int startColor;
    public int endColor;
    public Context context;
    public int color;
    public int totalWidth;
    public int textWidth;
    public int verticalPadding;
    public int horizontalPadding;
    public int strokeWidth;

    public LinearGradientFontSpan(Context context,int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.context = context;
        // Paddings and stroke are converted from dp to px once here; e.g. at density 2 they are
        // 12, 40 and 4 px.
        verticalPadding = FZUtils.dpToPx(context,6);
        horizontalPadding = FZUtils.dpToPx(context,20);
        strokeWidth = FZUtils.dpToPx(this.context,2);
    }

    /**
     * Draws the text in this solid color instead of the gradient (0 goes back to the gradient).
     */
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, 7062, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        textWidth =  (int) paint.measureText(text,start,end);
        // Padding is added on both sides, so 100 px of text with 40 px padding reserves 180 px.
        totalWidth = textWidth + horizontalPadding * 2;
        return totalWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 7063, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        if(color == 0){
            Shader shader = new LinearGradient(horizontalPadding, 0, textWidth + horizontalPadding, 0,
                    startColor, endColor, Shader.TileMode.REPEAT);
            paint.setShader(shader);
        }else{
            paint.setColor(color);
        }

        // The text starts one horizontal padding in from x, centring it inside the width reserved
        // by getSize.
        canvas.drawText(text,start,end,x + horizontalPadding,y,paint);

        // Rect inset by half the stroke so the outline stays inside the bounds; it is built from x
        // and top.
        RectF rect = new RectF(x + (float)strokeWidth / 2, top - verticalPadding + (float)strokeWidth / 2, x + totalWidth - (float)strokeWidth / 2, bottom + verticalPadding - (float)strokeWidth / 2);
        // Using the full height as the radius and passing half of it gives fully round ends. For
        // example, line top 0, bottom 40, 12 px padding and a 4 px stroke give a rect from -10 to
        // 50 and corners of 30 px.
        float radius = rect.bottom - rect.top;
        // The caller's paint is switched to stroke style, stroke width and the gradient shader
        // here, and is left that way after draw.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The stroke gradient spans the outline's outer edges, from half a stroke left of x to
        // half a stroke past totalWidth.
        Shader strokeShader = new LinearGradient(x - (float)strokeWidth/2, 0, x + totalWidth + (float)strokeWidth/2, 0,
                startColor, endColor, Shader.TileMode.REPEAT);
        paint.setShader(strokeShader);
        canvas.drawRoundRect(rect,radius / 2,radius / 2,paint);
    }
}
