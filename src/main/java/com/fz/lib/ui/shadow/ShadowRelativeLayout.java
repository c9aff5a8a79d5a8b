/*
 * A RelativeLayout that hands its shadow work to a ShadowLayoutProxy, just as ShadowLinearLayout
 * does, minus the corner-radius setter. Every constructor calls init to build the proxy and read
 * its attributes. onSizeChanged and onLayout run the RelativeLayout logic first and then forward
 * to the proxy. Every non-constructor method first gives PatchProxy the chance to replace it.
 */
package com.fz.lib.ui.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShadowRelativeLayout extends RelativeLayout {
    /**
     * Shared by all instances and handed to each PatchProxy.proxy call, whose answer decides
     * whether the method body below it runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in init; all later callbacks and setters depend on it being non-null.
     */
    public ShadowLayoutProxy proxy;

    public ShadowRelativeLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ShadowRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShadowRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Called once per constructor after super, so attributes are loaded before the first measure
     * or layout; attrs is null for code-created views.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context,attrs}, this, changeQuickRedirect, false, 31024, new Class[]{Context.class,AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        proxy = new ShadowLayoutProxy(this);
        proxy.loadAttributes(context, attrs);
    }

    public int getSuggestedMinimumWidth() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31025, new Class[0], Integer.TYPE);
        if (proxy2.isSupported) {
            return ((Integer) proxy2.result).intValue();
        }
        // Throws when init never ran; otherwise returns 0, dropping the minWidth and background
        // minimum a View would normally suggest.
        if (this.proxy == null) {
            throw new NullPointerException();
        }
        return 0;
    }

    public int getSuggestedMinimumHeight() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31026, new Class[0], Integer.TYPE);
        if (proxy2.isSupported) {
            return ((Integer) proxy2.result).intValue();
        }
        // Mirrors the width check: no proxy means an exception, otherwise zero.
        if (this.proxy == null) {
            throw new NullPointerException();
        }
        return 0;
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh)}, this, changeQuickRedirect, false, 31027, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The RelativeLayout handles the resize first, then the proxy gets the same old and new
        // sizes.
        super.onSizeChanged(w, h, oldw, oldh);
        proxy.onSizeChanged(w, h, oldw, oldh);
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}, this, changeQuickRedirect, false, 31028, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // Children are laid out before the proxy sees the bounds, so anything it reads from them
        // is current.
        proxy.onLayout(changed, left, top, right, bottom);
    }

    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(invalidateShadowOnSizeChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31029, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A plain field write on the proxy; nothing is redrawn here.
        proxy.invalidateShadowOnSizeChanged = invalidateShadowOnSizeChanged;
    }

    public void setShadowColor(int color) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, 31031, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        proxy.setShadowColor(color);
    }
}
