/*
 * Replaces a run of text either with that text drawn in a highlight color or with a fixed-width
 * blank, and draws a bar under it as an underline. The text layout calls getSize before draw:
 * getSize measures the text into textWidth, and draw reads that cached width to size the bar. All
 * dimensions are converted from dp once in the constructor.
 */
package com.fz.childmodule.studypark.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BottomLineSpan extends ReplacementSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bar runs from y - bottomOffset + lineGap down to y + lineGap, so its height equals
     * bottomOffset (1dp).
     */
    public int bottomOffset;
    /**
     * Width of the blank shown when not highlighted.
     */
    public int fixedWidth;
    public int highlightColor;
    public boolean highlight;
    /**
     * Outer margin on each side of the span, left outside the bar.
     */
    public int horizontalPadding;
    public Paint linePaint = new Paint();
    public int lineGap;
    /**
     * Inner padding between each end of the bar and the highlighted text.
     */
    public int paddingWidth;
    public int spanEnd;
    public int spanStart;
    /**
     * Set by getSize and read by draw.
     */
    public int textWidth;

    public BottomLineSpan(Context context, boolean highlight, int highlightColor, int spanStart, int spanEnd) {
        // The bar has its own paint, so its color stays fixed whatever highlightColor is.
        this.linePaint.setColor(Color.parseColor("#80FFFFFF"));
        this.linePaint.setStyle(Paint.Style.FILL);
        this.linePaint.setAntiAlias(true);
        this.bottomOffset = FZUtils.dpToPx(context, 1);
        this.fixedWidth = FZUtils.dpToPx(context, 100);
        this.horizontalPadding = FZUtils.dpToPx(context, 5);
        this.paddingWidth = FZUtils.dpToPx(context, 10);
        this.lineGap = FZUtils.dpToPx(context, 6);
        this.highlight = highlight;
        this.highlightColor = highlightColor;
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Object[] args = {canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[9];
        paramTypes[0] = Canvas.class;
        paramTypes[1] = CharSequence.class;
        Class intType = Integer.TYPE;
        paramTypes[2] = intType;
        paramTypes[3] = intType;
        Class floatType = Float.TYPE;
        paramTypes[4] = floatType;
        paramTypes[5] = intType;
        paramTypes[6] = intType;
        paramTypes[7] = Integer.TYPE;
        paramTypes[8] = Paint.class;
        if (!PatchProxy.proxy(args, this, redirect, false, 25341, paramTypes, Void.TYPE).isSupported) {
            // Highlighted: the text is shifted right by horizontalPadding + paddingWidth, and the
            // bar covers the text plus paddingWidth on each side; at density 3 with textWidth 120
            // and x 0, the text starts at 45 and the bar spans 15 to 195.
            if (this.highlight) {
                // This changes the color on the paint passed in by the layout, not on a copy made
                // here.
                paint.setColor(this.highlightColor);
                canvas.drawText(text, start, end, this.horizontalPadding + x + ((float) this.paddingWidth), (float) y, paint);
                float left = ((float) this.horizontalPadding) + x;
                float right = left + ((float) this.textWidth) + ((float) (this.paddingWidth * 2));
                int lineBase = y - this.bottomOffset;
                int gap = this.lineGap;
                canvas.drawRect(left, (float) (lineBase + gap), right, (float) (y + gap), this.linePaint);
                return;
            }
            // Not highlighted: no text is drawn, only a bar of fixedWidth after the left margin.
            float left = ((float) this.horizontalPadding) + x;
            float right = left + ((float) this.fixedWidth);
            int lineBase = y - this.bottomOffset;
            int gap = this.lineGap;
            canvas.drawRect(left, (float) (lineBase + gap), right, (float) (y + gap), this.linePaint);
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        Object[] args = {paint, text, new Integer(start), new Integer(end), fontMetricsInt};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[5];
        paramTypes[0] = Paint.class;
        paramTypes[1] = CharSequence.class;
        paramTypes[2] = Integer.TYPE;
        paramTypes[3] = Integer.TYPE;
        paramTypes[4] = Paint.FontMetricsInt.class;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 25340, paramTypes, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Width is measured even when not highlighted, but only the highlighted size and drawing
        // use it.
        this.textWidth = (int) paint.measureText(text, start, end);
        // Highlighted size is text + 2×5dp + 2×10dp, so 120 + 30 + 60 = 210 at density 3;
        // otherwise 2×5dp + 100dp = 330. The font metrics are left unchanged, so line height
        // follows the text.
        int size = this.highlight ? this.textWidth + (this.horizontalPadding * 2) + (this.paddingWidth * 2) : (this.horizontalPadding * 2) + this.fixedWidth;
        return size;
    }
}
