/*
 * Layout manager whose canScrollHorizontally always returns false, so RecyclerView ignores
 * horizontal drag scrolling.
 */
package com.fz.childmodule.mclass.widget;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 细节，禁止手动滑动。
 */
public class VoicePracticeDialog$1 extends LinearLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    protected VoicePracticeDialog$1() {
        super(null);
    }
}
