/*
 * Grid span size lookup that answers 0 for every position and keeps no state besides its static
 * patch slot.
 */
package com.fz.childmodule.dubbing.common;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;

public class AutoScrollCommonRecyclerAdapter$2 extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getSpanSize(int position) {
        return 0;
    }
}
