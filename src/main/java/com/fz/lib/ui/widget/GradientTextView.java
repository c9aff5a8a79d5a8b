/*
 * A TextView that can paint its text with a horizontal two-color linear gradient and draw a
 * pill-shaped gradient outline around itself. The constructor reads the stroke width, the two
 * colors and the two switches. onMeasure builds the shaders from the measured size, and onDraw
 * applies them on every draw. The outline gradient and rect are rebuilt on each measure while
 * hasBg is set, whereas the text gradient is kept in textGradient until a text change or
 * setIsTextGradient clears it and requests a new layout.
 */
package com.fz.lib.ui.widget;

import com.fz.lib.ui.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 渐变色文字
 */
public class GradientTextView extends AppCompatTextView {

    /**
     * Passed to every PatchProxy.proxy call here; a call that reports isSupported makes the method
     * return without its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int strokeWidth;
    public LinearGradient strokeGradient;
    public final Paint strokePaint;
    public final RectF strokeRect;
    public int startColor;
    public int endColor;
    public LinearGradient textGradient;
    public boolean isTextGradient;
    public boolean hasBg;

    public GradientTextView(@NonNull Context context) {
        this(context, null);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_GradientTextView, 0, 0);
            // Each missing attribute falls back to the same default used when there are no
            // attributes at all: 2 dp and the two hex colors.
            strokeWidth = ta.getDimensionPixelSize(R.styleable.lib_ui_GradientTextView_lib_ui_stroke_width, FZUtils.dpToPx(context, 2));
            startColor = ta.getColor(R.styleable.lib_ui_GradientTextView_lib_ui_start_color, Color.parseColor("#2CD3D7"));
            endColor = ta.getColor(R.styleable.lib_ui_GradientTextView_lib_ui_end_color, Color.parseColor("#2ACF6F"));
            isTextGradient = ta.getBoolean(R.styleable.lib_ui_GradientTextView_lib_ui_is_text_gradient, false);
            hasBg = ta.getBoolean(R.styleable.lib_ui_GradientTextView_lib_ui_is_have_bg, false);
            ta.recycle();
        } else {
            strokeWidth = FZUtils.dpToPx(context, 2);
            startColor = Color.parseColor("#2CD3D7");
            endColor = Color.parseColor("#2ACF6F");
            isTextGradient = false;
            hasBg = false;
        }
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        // Stays empty until the first measure pass with hasBg set, so nothing meaningful is
        // stroked before that.
        strokeRect = new RectF();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 31270, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The stroke gradient and the stroke rect are rebuilt on every measure pass, so they
        // follow size changes.
        if (hasBg) {
            // The gradient reaches half a stroke beyond each side, so the outer edges of the
            // stroke get the end colors; width 200 px and stroke 4 px give a span from -2 to 202.
            strokeGradient = new LinearGradient(-strokeWidth / 2f, 0, getMeasuredWidth() + strokeWidth / 2f, 0, startColor, endColor, Shader.TileMode.REPEAT);
            strokeRect.top = strokeWidth / 2f;
            strokeRect.left = strokeWidth / 2f;
            strokeRect.bottom = getMeasuredHeight() - strokeWidth / 2f;
            // Insetting by half the stroke keeps the stroke, which is centered on the rect edge,
            // inside the view: with stroke 4 px on 200 px the rect runs from 2 to 198.
            strokeRect.right = getMeasuredWidth() - strokeWidth / 2f;
            strokePaint.setShader(strokeGradient);
        }

        // This is cached until setIsTextGradient or a text change clears it.
        if (textGradient == null) {
            Rect rect = new Rect();
            getPaint().getTextBounds(getText().toString(), 0, getText().length(), rect);
            // The span assumes text centered in the measured width, shifted back by the start
            // padding: width 200, text 80 wide and padding 10 give 50 to 130.
            int textStart = ((getMeasuredWidth() - rect.right + rect.left) / 2) - getPaddingStart();
            int textEnd = textStart + rect.right - rect.left;
            textGradient = new LinearGradient(textStart, 0, textEnd, 0, startColor, endColor, Shader.TileMode.REPEAT);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Clearing the cache alone would not rebuild it; requestLayout makes onMeasure run and
        // compute a gradient for the new text width.
        textGradient = null;
        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 31271, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isTextGradient) {
            // The shader is set on the TextView's shared paint on every draw and cleared
            // explicitly, otherwise a gradient set earlier would stay on the paint.
            getPaint().setShader(textGradient);
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
        if (hasBg) {
            // Drawn after the text so the outline sits on top; a radius of half the height gives
            // semicircular ends.
            canvas.drawRoundRect(strokeRect, getMeasuredHeight() / 2f, getMeasuredHeight() / 2f, strokePaint);
        }
    }

    /**
     * 设置是否有背景
     */
    public void setIsHaveBg(boolean haveBg) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(haveBg ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31273, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        hasBg = haveBg;
        // The layout request makes onMeasure rebuild the stroke gradient and rect for the new state.
        requestLayout();
        invalidate();
    }

    /**
     * 设置是否需要文字渐变色
     */
    public void setIsTextGradient(boolean isTextGradient) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isTextGradient ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31272, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.isTextGradient = isTextGradient;
        textGradient = null;
        requestLayout();
        // As in onTextChanged, clearing textGradient and requesting a layout makes the next
        // measure rebuild it.
        invalidate();
    }

    /**
     * 设置画笔宽度
     */
    public void setStrokeWidth(int width) {
        // The paint's stroke width is updated here, and the layout request rebuilds the cached rect.
        this.strokeWidth = width;
        // The paint takes the new width at once, while the stroke rect and gradient that depend on
        // it wait for the requested measure.
        strokePaint.setStrokeWidth(width);
        requestLayout();
        invalidate();
    }
}
