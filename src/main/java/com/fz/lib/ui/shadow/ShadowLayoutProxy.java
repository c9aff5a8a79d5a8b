/*
 * Draws a rounded, shadowed background for a host view into a bitmap and installs it as the view's
 * background. loadAttributes must run first: it reads the radii, offsets and colors from the
 * lib_ui_ShadowLayout styleable and pads the view so content stays inside the shadow margin. The
 * host then forwards onSizeChanged and onLayout, which decide whether to call drawShadow.
 * drawShadow records the size in width and height, and the color and radius setters use that
 * recorded size to redraw at once.
 */
package com.fz.lib.ui.shadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.fz.lib.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

//阴影布局的代理对象，由布局委托处理阴影绘制
public class ShadowLayoutProxy {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The host view whose padding and background this object sets.
     */
    public View view;

    /**
     * 用来绘制阴影的Bitmap大小
     */
    public int width, height;
    /**
     * cornerRadius用于画背景的圆角，shadowRadius为阴影的模糊半径
     */
    public float cornerRadius, shadowRadius;
    /**
     * 阴影偏移距离
     */
    public float shadowDx, shadowDy;
    /**
     * 控制是否每次尺寸改变都需要重新画阴影
     */
    public boolean invalidateShadowOnSizeChanged = true, needsRedraw = false;
    /**
     * 填充颜色
     */
    public int fillColor;
    /**
     * 阴影颜色
     */
    public int shadowColor;

    public ShadowLayoutProxy(View childView) {
        this.view = childView;
    }

    public void loadAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 31008, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        initView(context, attrs);
        // Each side's padding is the blur radius plus the offset's size, truncated to int. For
        // example, shadowRadius 8, dx -3 and dy 4 give 11 left and right and 12 top and bottom,
        // the same amounts drawShadow insets the shape by.
        float px = shadowRadius + Math.abs(shadowDx);
        float py = shadowRadius + Math.abs(shadowDy);
        view.setPadding((int) px, (int) py, (int) px, (int) py);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 31010, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        int[] attrsArray = R.styleable.lib_ui_ShadowLayout;
        TypedArray typedArray;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, attrs, attrsArray}, this, changeQuickRedirect, false, 31011, new Class[]{Context.class, AttributeSet.class, int[].class}, TypedArray.class);
        if (result.isSupported) {
            typedArray = (TypedArray) result.result;
        } else {
            // With a null AttributeSet or a missing attribute, the fallbacks below apply; both
            // default-style arguments are 0, so no default style is used.
            typedArray = context.obtainStyledAttributes(attrs, attrsArray, 0, 0);
        }
        if (typedArray != null) {
            try {
                // Dimensions are read in pixels. The corner and shadow radius fall back to library
                // dimen resources, the offsets to 0, and the fill to transparent.
                cornerRadius = typedArray.getDimension(
                        R.styleable.lib_ui_ShadowLayout_lib_ui_sl_cornerRadius,
                        view.getResources().getDimension(R.dimen.lib_ui_default_corner_radius));

                shadowRadius = typedArray.getDimension(
                        R.styleable.lib_ui_ShadowLayout_lib_ui_sl_shadowRadius,
                        view.getResources().getDimension(R.dimen.lib_ui_default_shadow_radius));
                shadowDx = typedArray.getDimension(
                        R.styleable.lib_ui_ShadowLayout_lib_ui_sl_dx,
                        0);
                shadowDy = typedArray.getDimension(
                        R.styleable.lib_ui_ShadowLayout_lib_ui_sl_dy,
                        0);

                shadowColor = typedArray.getColor(
                        R.styleable.lib_ui_ShadowLayout_lib_ui_sl_shadowColor,
                        view.getResources().getColor(R.color.lib_ui_default_shadow_color));

                fillColor = typedArray.getColor(
                        R.styleable.lib_ui_ShadowLayout_lib_ui_sl_fillColor,
                        Color.TRANSPARENT);
            } finally {
                // Recycled in finally so the TypedArray is released even if a lookup throws.
                typedArray.recycle();
            }
        }
    }

    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldW), new Integer(oldH)}, this, changeQuickRedirect, false, 31003, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Skipped because a bitmap cannot be created with a zero or negative side.
        if (w <= 0 || h <= 0) {
            return;
        }
        // Redraws when there is no background yet, when every size change should redraw, or when a
        // redraw was requested. With invalidateShadowOnSizeChanged false and a background already
        // set from XML, no shadow is drawn on resize.
        if (view.getBackground() == null || invalidateShadowOnSizeChanged || needsRedraw) {
            // Cleared before drawing so one request yields exactly one redraw.
            needsRedraw = false;
            drawShadow(w, h);
        }
    }

    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 31004, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (needsRedraw) {
            needsRedraw = false;
            // The size comes from the layout bounds; for example, l 10 and r 210 give a width of
            // 200.
            drawShadow(r - l, b - t);
        }
    }

    public void setShadowColor(int shadowColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(shadowColor)}, this, changeQuickRedirect, false, 31006, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.shadowColor = shadowColor;
        // width and height stay 0 until drawShadow has run, so before the first draw the value is
        // only stored.
        if (width > 0 && height > 0) {//重绘
            drawShadow(width, height);
        }
    }

    public void setCornerRadius(int cornerRadius) {
        if (PatchProxy.proxy(new Object[]{new Integer(cornerRadius)}, this, changeQuickRedirect, false, 31007, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.cornerRadius = cornerRadius;
        if (width > 0 && height > 0) {//重绘
            drawShadow(width, height);
        }
    }

    public void drawShadow(int viewWidth, int viewHeight) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewWidth), new Integer(viewHeight)}, this, changeQuickRedirect, false, 31009, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Recorded before drawing so the setters can later redraw at the same size.
        width = viewWidth;
        height = viewHeight;
        Bitmap bitmap;
        float corner = cornerRadius;
        float blur = shadowRadius;
        float dx = shadowDx;
        float dy = shadowDy;
        int shadow = shadowColor;
        int fill = fillColor;
        Object[] args = {new Integer(width), new Integer(height), new Float(corner), new Float(blur), new Float(dx), new Float(dy), new Integer(shadow), new Integer(fill)};
        ChangeQuickRedirect redirect = ShadowLayoutProxy.changeQuickRedirect;
        Class[] paramTypes = new Class[8];
        paramTypes[0] = Integer.TYPE;
        paramTypes[1] = Integer.TYPE;
        paramTypes[2] = Float.TYPE;
        paramTypes[3] = Float.TYPE;
        paramTypes[4] = Float.TYPE;
        paramTypes[5] = Float.TYPE;
        paramTypes[6] = Integer.TYPE;
        paramTypes[7] = Integer.TYPE;
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 31012, paramTypes, Bitmap.class);
        if (result.isSupported) {
            bitmap = (Bitmap) result.result;
        } else {
            // A new full-size bitmap is made on each call. Drawing into a Bitmap-backed Canvas
            // runs in software, where setShadowLayer applies to shapes.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            //绘制主体图形
            RectF viewRect = new RectF(blur, blur, width - blur, height - blur);
            // The shape is inset by the blur on all sides, then by the offset's size on both
            // opposite sides whatever its sign. For example, 200x100 with blur 8, dx 0 and dy 4
            // gives the rectangle 8,12 to 192,88, and the shadow shifted 4 down still fits inside
            // the bitmap.
            if (dy > 0) {
                viewRect.top += dy;
                viewRect.bottom -= dy;
            } else if (dy < 0) {
                viewRect.top += Math.abs(dy);
                viewRect.bottom -= Math.abs(dy);
            }
            if (dx > 0) {
                viewRect.left += dx;
                viewRect.right -= dx;
            } else if (dx < 0) {
                viewRect.left += Math.abs(dx);
                viewRect.right -= Math.abs(dx);
            }
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(fill);
            paint.setStyle(Paint.Style.FILL);
            // In the layout editor preview only the filled shape is drawn, without the shadow
            // layer.
            if (!view.isInEditMode()) {//编辑模式下不绘制阴影
                paint.setShadowLayer(blur, dx, dy, shadow);
            }
            canvas.drawRoundRect(viewRect, corner, corner, paint);
        }
        BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
        // Replaces any existing background, including one from XML. The new non-null background
        // then counts as present in the check in onSizeChanged.
        view.setBackground(drawable);
    }
}
