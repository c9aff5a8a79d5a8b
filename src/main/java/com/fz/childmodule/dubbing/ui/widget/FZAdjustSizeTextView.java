/*
 * Shrinks the text size of a text view until a string fits its width. Sizes are tried on a private
 * copy of the view's paint, stepping down 2 px from maxSize toward minSize, and the chosen size is
 * applied in pixels. Fitting runs again whenever the text changes and whenever the width changes.
 */
package com.fz.childmodule.dubbing.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZAdjustSizeTextView extends AppCompatTextView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static float minTextSize = 15;
    public static float defaultTextSize = 40;

    public Paint paint;

    public float maxSize;
    public float minSize;

    public FZAdjustSizeTextView(Context context) {
        super(context);
        init();
    }

    public final void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7056, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Measuring on a copy keeps trial sizes from changing the view's own paint; the copy takes
        // the typeface and other settings the view has at construction.
        paint = new Paint();
        paint.set(getPaint());
        maxSize = getTextSize();
        // A starting size of 15 px or less is replaced by 40 px, e.g. a 12 px size starts fitting
        // at 40 px. Later fits never update maxSize, so each fit starts from it again and text can
        // grow back.
        if(maxSize <= minTextSize){
            maxSize = defaultTextSize;
        }
        minSize = minTextSize;
    }

    public FZAdjustSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void fitTextToWidth(String text, int w) {
        if (PatchProxy.proxy(new Object[]{text, new Integer(w)}, this, changeQuickRedirect, false, 7057, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A width of 0, as before layout, leaves the size untouched.
        if (w > 0) {
            int viewWidth = w - getPaddingLeft() - getPaddingRight();
            float trySize = maxSize;
            paint.setTextSize(trySize);
            // Keeps a 10 px margin. For text 7.5 px wide per px of size, maxSize 40 and 210 px of
            // room, sizes 38, 36 … 26 are tried and it stops at 26 px (195 < 200). When a step
            // reaches minSize the size is clamped there without measuring again, so the text may
            // still overflow.
            while ((trySize > minSize) && (paint.measureText(text) > viewWidth - 10)) {
                trySize -= 2;
                if (trySize <= minSize) {
                    trySize = minSize;
                    break;
                }
                paint.setTextSize(trySize);
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 7059, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (w != oldw) {
            fitTextToWidth(getText().toString(), w);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int lengthAfter) {
        if (PatchProxy.proxy(new Object[]{text, new Integer(start), new Integer(before), new Integer(lengthAfter)}, this, changeQuickRedirect, false, 7058, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onTextChanged(text, start, before, lengthAfter);
        // getWidth() is 0 until the view is laid out, so onSizeChanged does the fit once the width
        // is known.
        fitTextToWidth(text.toString(), getWidth());
    }

}
