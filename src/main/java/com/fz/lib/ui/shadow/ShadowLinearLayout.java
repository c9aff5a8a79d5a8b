/*
 * A LinearLayout that hands its shadow work to a ShadowLayoutProxy. Each constructor calls init,
 * which builds the proxy and loads its XML attributes. Size and layout callbacks run the
 * LinearLayout logic first and then forward the same arguments to the proxy, and the setters write
 * straight through to it. Every non-constructor method first asks PatchProxy whether a patch
 * replaces it, and returns early, with the patched result where there is one.
 */
package com.fz.lib.ui.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShadowLinearLayout extends LinearLayout {
    /**
     * Static and shared by all instances; it is passed to every PatchProxy.proxy call, and that
     * call's isSupported answer decides whether the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until init runs; every callback and setter below dereferences it, so init must complete
     * before any of them is reached.
     */
    public ShadowLayoutProxy proxy;

    public ShadowLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ShadowLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShadowLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs right after super in each constructor, so the proxy exists before the first size or
     * layout pass; attrs is null from the one-argument constructor.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context,attrs}, this, changeQuickRedirect, false, 31013, new Class[]{Context.class,AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        proxy = new ShadowLayoutProxy(this);
        proxy.loadAttributes(context, attrs);
    }

    @Override
    public int getSuggestedMinimumWidth() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31014, new Class[0], Integer.TYPE);
        if (proxy2.isSupported) {
            // A patched implementation supplies the value, boxed as an Integer.
            return ((Integer) proxy2.result).intValue();
        }
        // Fails fast if init was skipped; otherwise the width is 0, so the minWidth and background
        // minimum that View would normally report are ignored.
        if (this.proxy == null) {
            throw new NullPointerException();
        }
        return 0;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31015, new Class[0], Integer.TYPE);
        if (proxy2.isSupported) {
            return ((Integer) proxy2.result).intValue();
        }
        // Same rule as the width: fail without a proxy, otherwise report no minimum height.
        if (this.proxy == null) {
            throw new NullPointerException();
        }
        return 0;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh)}, this, changeQuickRedirect, false, 31016, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Super first, so the LinearLayout has taken the new size before the proxy reacts to it.
        super.onSizeChanged(w, h, oldw, oldh);
        proxy.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}, this, changeQuickRedirect, false, 31017, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Children are positioned by the LinearLayout before the proxy sees the new bounds.
        super.onLayout(changed, left, top, right, bottom);
        proxy.onLayout(changed, left, top, right, bottom);
    }

    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(invalidateShadowOnSizeChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31018, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Sets the proxy's field directly, with no further call, so the change only applies to
        // later size changes the proxy handles.
        proxy.invalidateShadowOnSizeChanged = invalidateShadowOnSizeChanged;
    }

    public void setCornerRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(radius)}, this, changeQuickRedirect, false, 31021, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The radius is passed through unchanged; the proxy decides how to use it.
        proxy.setCornerRadius(radius);
    }

    public void setShadowColor(int color) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, 31020, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        proxy.setShadowColor(color);
    }
}
