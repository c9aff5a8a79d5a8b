/*
 * Draws a row of equally spaced dots, where one selected dot is painted in a different color, as
 * used for page indicators. init reads count, radius, spacing and the two colors from XML
 * attributes or from built-in defaults, then builds one Paint per color. onMeasure sizes the view
 * exactly to the dot row, and onDraw paints each dot, choosing the paint by comparing the index to
 * selectedIndex. The chainable setters change the count, the selection or a color, then request a
 * redraw, and a relayout when the width can change. Most methods first ask the Robust PatchProxy
 * hook and return early if it reports the call as handled.
 */
package com.fz.lib.ui.view;

import com.fz.lib.ui.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IndicatorView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int defaultNormalColor = Color.parseColor("#80FFFFFF");
    public static final int defaultSelectColor = Color.parseColor("#FFFFFF");

    public Paint normalPaint;
    public Paint selectPaint;

    public int space; // 相邻两个圆点之间的间隔
    public int radius; // 圆点的半径
    public int count; // 圆点的个数
    public int normalColor;
    public int selectColor;

    /**
     * Zero-based index of the dot drawn with selectPaint; setCurrentIndex and setTotal keep it
     * within 0..count-1 whenever count is at least 1.
     */
    public int selectedIndex = 0;

    public IndicatorView(Context context) {
        super(context);
        init(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Must run before the first measure or draw, because onMeasure and onDraw read radius, space
     * and count, and the setters use the paints created here.
     */
    public final void init(Context context, AttributeSet attrs) {

        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 31050, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }

        // Both branches use the same defaults: 3 dots, 3 dp radius, 10 dp gap and the two default
        // colors, so a view made in code looks like an XML view with no attributes set.
        if (attrs != null) {

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_IndicatorView, 0, 0);
            count = typedArray.getInteger(R.styleable.lib_ui_IndicatorView_lib_ui_count, 3);
            radius = typedArray.getDimensionPixelSize(R.styleable.lib_ui_IndicatorView_lib_ui_radius, dpToPx(context, 3));
            space = typedArray.getDimensionPixelSize(R.styleable.lib_ui_IndicatorView_lib_ui_space, dpToPx(context, 10));
            normalColor = typedArray.getColor(R.styleable.lib_ui_IndicatorView_lib_ui_normal_color, defaultNormalColor);
            selectColor = typedArray.getColor(R.styleable.lib_ui_IndicatorView_lib_ui_select_color, defaultSelectColor);
            typedArray.recycle();

        } else {
            normalColor = defaultNormalColor;
            selectColor = defaultSelectColor;
            count = 3;
            radius = dpToPx(context, 3);
            space = dpToPx(context, 10);
        }

        // The paints are built after the colors are resolved so that each paint starts with its
        // configured color.
        normalPaint = new Paint();
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(normalColor);

        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setColor(selectColor);
    }

    /**
     * Only the paint changes; the selectColor field keeps the value read in init.
     */
    public IndicatorView setSelectColor(@ColorInt int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 31052, new Class[]{Integer.TYPE}, IndicatorView.class);
        if (result.isSupported) {
            return (IndicatorView) result.result;
        }

        selectPaint.setColor(color);
        return this;
    }

    public IndicatorView setCurrentIndex(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 31053, new Class[]{Integer.TYPE}, IndicatorView.class);
        if (result.isSupported) {
            return (IndicatorView) result.result;
        }

        // Clamps the index into 0..count-1, so with count 3 an index of 5 becomes 2 and an index
        // of -1 becomes 0.
        if (index < 0) {
            index = 0;
        }
        selectedIndex = index > count - 1 ? count - 1 : index;
        // invalidate runs behind its own patch check, so a patch can suppress only the redraw
        // while the index still updates.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31054, new Class[0], Void.TYPE).isSupported) {
            invalidate();
        }

        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 31055, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onDraw(canvas);

        for (int i = 0; i < count; i++) {
            // The centre x is radius + i * (space + 2 * radius), and the centre y is radius. With
            // radius 6 and space 20, the centres are at 6, 38 and 70.
            canvas.drawCircle(radius + space * i + (radius * 2 * i), radius, radius, i == selectedIndex ? selectPaint : normalPaint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 31056, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The parent's measure specs are ignored. Width is count * 2 * radius + (count - 1) *
        // space, and height is 2 * radius; with 3 dots, radius 6 and space 20, that gives 76 by
        // 12.
        super.onMeasure(MeasureSpec.makeMeasureSpec(radius * 2 * count + (count - 1) * space, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(radius * 2, MeasureSpec.EXACTLY));
    }

    public final int dpToPx(Context context, int dp) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(dp)}, this, changeQuickRedirect, false, 31057, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, so 3 dp at density 2.625
        // gives 7.875 + 0.5, which truncates to 8.
        return (int) (dp * scale + 0.5f);
    }

    /** Sets how many dots there are; the view is measured again for the new width. */
    public IndicatorView setTotal(int total) {
        count = total;
        // When the new total is below the old selection, the selection moves to the last dot, or
        // to 0 if there are no dots.
        if (selectedIndex > count - 1) {
            selectedIndex = Math.max(0, count - 1);
        }
        // requestLayout is needed because the measured width depends on count; invalidate alone
        // would leave the old size.
        requestLayout();
        invalidate();
        return this;
    }

    /** Same as setCurrentIndex. */
    public IndicatorView setCurrentPosition(int index) {
        return setCurrentIndex(index);
    }

    /** Same as setSelectColor: the color of the current dot. */
    public IndicatorView setIndicatorColor(@ColorInt int color) {
        return setSelectColor(color);
    }

    public IndicatorView setCheckedOrPointedColor(@ColorInt int color) {
        return setSelectColor(color);
    }

    /** The color of the other dots. */
    public IndicatorView setInColor(@ColorInt int color) {
        // Unlike setSelectColor, this updates the normalColor field as well as the paint.
        normalColor = color;
        normalPaint.setColor(color);
        invalidate();
        return this;
    }
}
