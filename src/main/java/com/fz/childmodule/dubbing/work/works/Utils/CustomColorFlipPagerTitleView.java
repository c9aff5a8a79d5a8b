package com.fz.childmodule.dubbing.work.works.Utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Pager title whose text colour jumps between the two inherited colours (selected and normal) at a fixed scroll
 * fraction, instead of fading between them.
 */
public class CustomColorFlipPagerTitleView extends SimplePagerTitleView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Threshold in the 0..1 scroll fraction; a value above 1 means the colour never flips during a
     * scroll, and 0 or below means it flips at once.
     */
    public float changePercent = 0.5f;

    public CustomColorFlipPagerTitleView(Context context) {
        super(context);
    }

    /**
     * Left empty so that only the percent-based callbacks below decide the colour.
     */
    @Override
    public void onSelected(int index,int totalCount) {
    }

    @Override
    public void onDeselected(int index,int totalCount) {
    }

    @Override
    public void onLeave(int index,int totalCount, float leavePercent, boolean leftToRight) {
        // When a hot patch is installed for this method, PatchProxy runs it and we return early,
        // so the colour logic below is skipped entirely.
        if (PatchProxy.proxy(new Object[]{index,totalCount,new Float(leavePercent),new Byte(leftToRight ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 7591, new Class[]{int.class,int.class,float.class,boolean.class}, Void.TYPE).isSupported) return;
        // Flip between the two title colours once the threshold is crossed
        if (leavePercent >= changePercent) {
            // At or past the threshold the leaving title shows the normal colour, so with the default 0.5
            // the swap happens exactly halfway through the scroll.
            setTextColor(mNormalColor);
        } else {
            setTextColor(mSelectedColor);
        }
    }

    @Override
    public void onEnter(int index,int totalCount, float enterPercent, boolean leftToRight) {
        if (PatchProxy.proxy(new Object[]{index,totalCount,new Float(enterPercent),new Byte(leftToRight ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 7592, new Class[]{int.class,int.class,float.class,boolean.class}, Void.TYPE).isSupported) return;
        // The mirror of the leaving case: an entering title switches to the selected colour once enterPercent
        // reaches changePercent, e.g. at 0.5 or above with the default.
        if (enterPercent >= changePercent) {
            setTextColor(mSelectedColor);
        } else {
            setTextColor(mNormalColor);
        }
    }

    public float getChangePercent() {
        return changePercent;
    }

    /**
     * Not clamped; callers should keep it within 0..1 for a visible flip.
     */
    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }
}
