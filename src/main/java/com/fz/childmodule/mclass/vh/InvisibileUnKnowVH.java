/*
 * Placeholder row for item types no other holder handles; it shrinks itself to almost nothing
 * unless debugVisible is set and the build is not a release build.
 */
package com.fz.childmodule.mclass.vh;

import android.view.ViewGroup;

import com.fz.lib.childbase.common.UnKnowVH;
import com.fz.lib.childbase.data.ChildConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InvisibileUnKnowVH extends UnKnowVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to false, so unless it is set to true the row is always collapsed.
     */
    public boolean debugVisible = false;

    @Override
    public void updateView(Object itemData, int position) {
        if (PatchProxy.proxy(new Object[]{itemData, new Integer(position)}, this, changeQuickRedirect, false, 16101, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Collapse the item unless it is made visible in a non-release build
        if (ChildConstants.IS_RELEASE || !debugVisible) {
            ViewGroup.LayoutParams layoutParams = mItemView.getLayoutParams();
            // The height is set to 1 pixel, not 0, so the row still takes part in layout while
            // staying nearly invisible.
            layoutParams.height = 1;
            mItemView.setLayoutParams(layoutParams);
        }
    }
}
