/*
 * Builds the mask for a MaskImage as an anti-aliased black oval that fills the view's bounds. A
 * square view gets a circle and any other shape an ellipse.
 */
package com.fz.childmodule.mclass.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CircleImage extends MaskImage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CircleImage(Context context) {
        super(context);

    }

    public CircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CircleImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public Bitmap createMask() {
        // When PatchProxy reports the call as supported, its result is returned instead of the
        // oval mask.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16214, new Class[0], Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // The mask takes the current width and height, so the view must already be laid out:
        // Bitmap.createBitmap rejects a zero width or height with an IllegalArgumentException.
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        float w = getWidth();
        float h = getHeight();
        // Only the oval is painted and the rest of the ARGB_8888 bitmap stays transparent; e.g. a
        // 200x100 view gets an ellipse 200 wide and 100 tall.
        canvas.drawOval(new RectF(0, 0, w, h), paint);
        return mask;
    }
}
