/*
 * ConstraintLayout that paints a shadow behind its content by handing the work to a
 * ShadowLayoutProxy. Each constructor creates the proxy and loads the shadow attributes, which
 * also resets the padding to leave room for the shadow. Size and layout callbacks run the
 * superclass first and then let the proxy rebuild its background bitmap. The setters forward
 * straight to the proxy.
 */
package com.fz.lib.ui.shadow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShadowConstraintLayout extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by initProxy in each constructor; a redirected initProxy leaves it null.
     */
    public ShadowLayoutProxy shadowProxy;

    public ShadowConstraintLayout(Context context) {
        super(context);
        initProxy(context, null);
    }

    public ShadowConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initProxy(context, attrs);
    }

    public ShadowConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initProxy(context, attrs);
    }

    /**
     * Final, so a subclass override cannot run from these constructors before the subclass is
     * initialized. loadAttributes calls setPadding, so any padding given in XML is replaced by the
     * shadow margin.
     */
    public final void initProxy(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 30982, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        shadowProxy = new ShadowLayoutProxy(this);
        shadowProxy.loadAttributes(context, attrs);
    }

    @Override
    public int getSuggestedMinimumWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30983, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returning 0 ignores both minWidth and the background's minimum width. The shadow bitmap
        // is sized to the previous view size, so this keeps it from stopping the view from
        // shrinking.
        return 0;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30984, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Same reasoning as for the width: the old bitmap's height must not set a floor on the
        // view's height.
        return 0;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 30985, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass runs first; then the proxy decides whether to rebuild the background at
        // the new size, ignoring zero or negative sizes.
        super.onSizeChanged(w, h, oldw, oldh);
        shadowProxy.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 30986, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);
        // The proxy redraws here only when its needsRedraw flag is set, using r - l by b - t as
        // the size.
        shadowProxy.onLayout(changed, l, t, r, b);
    }

    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        if (PatchProxy.proxy(new Object[]{new Byte(invalidateShadowOnSizeChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30987, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only stored: the value takes effect at the next size change and triggers no redraw now.
        shadowProxy.invalidateShadowOnSizeChanged = invalidateShadowOnSizeChanged;
    }

    public void setShadowColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 30989, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Redraws at once if a shadow has already been drawn; otherwise the color is kept and used
        // at the first draw.
        shadowProxy.setShadowColor(color);
    }

    public void setCornerRadius(int cornerRadius) {
        if (PatchProxy.proxy(new Object[]{new Integer(cornerRadius)}, this, changeQuickRedirect, false, 30990, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The int radius becomes the proxy's float cornerRadius, with the same redraw rule as
        // setShadowColor.
        shadowProxy.setCornerRadius(cornerRadius);
    }
}
