package com.fz.module.main.base.view;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Span lookup that gives every position a span size of zero.
 */
public class ZeroSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every position spans zero columns. The GridLayoutManager using this lookup therefore lays
     * out rows without any item taking a span.
     */
    @Override
    public int getSpanSize(int position) {
        return 0;
    }
}
