/*
 * A view holder that only supplies its layout resource; updateView is empty, so data bound to it
 * never changes what the inflated layout shows.
 */
package com.fz.childmodule.dubbing.course.view;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;

public class GuideDetailVh extends ModuleBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void updateView(Object data, int position) {
    }

    // region [ Abstract Method ]

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_guide_detail_vh;
    }

    // endregion
}
