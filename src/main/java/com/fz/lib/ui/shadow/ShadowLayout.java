/*
 * FrameLayout that paints a shadow behind its children by delegating to a ShadowLayoutProxy. Each
 * constructor creates the proxy and loads the shadow attributes, which also replaces the padding
 * with the shadow margin. Size and layout callbacks run the superclass first, then let the proxy
 * rebuild its background bitmap. There is no corner-radius setter here, so the radius comes from
 * attributes unless shadowProxy is used directly.
 */
package com.fz.lib.ui.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShadowLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned by initProxy in each constructor; a redirected initProxy leaves it null.
     */
    public ShadowLayoutProxy shadowProxy;

    public ShadowLayout(Context context) {
        super(context);
        initProxy(context, null);
    }

    public ShadowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initProxy(context, attrs);
    }

    public ShadowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initProxy(context, attrs);
    }

    /**
     * Final, so constructors never dispatch to a subclass override. Padding set in XML is
     * overwritten here by the shadow margin that loadAttributes applies.
     */
    public final void initProxy(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 30993, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        shadowProxy = new ShadowLayoutProxy(this);
        shadowProxy.loadAttributes(context, attrs);
    }

    @Override
    public int getSuggestedMinimumWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30994, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returning 0 drops minWidth and the background's minimum width, so the shadow bitmap
        // drawn for an earlier size cannot force the view to stay that wide.
        return 0;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30995, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // As with the width, the previous bitmap's height must not become a minimum height.
        return 0;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 30996, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // The proxy redraws after the superclass has handled the change, and only for positive
        // sizes.
        shadowProxy.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 30997, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);
        // The proxy redraws here only if its needsRedraw flag is set, sized r - l by b - t.
        shadowProxy.onLayout(changed, l, t, r, b);
    }

    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        if (PatchProxy.proxy(new Object[]{new Byte(invalidateShadowOnSizeChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30998, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored only; it decides redraws at later size changes and redraws nothing now.
        shadowProxy.invalidateShadowOnSizeChanged = invalidateShadowOnSizeChanged;
    }

    public void setShadowColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 31000, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Redraws immediately once a shadow has been drawn; before that, the color is just kept
        // for the first draw.
        shadowProxy.setShadowColor(color);
    }

}
