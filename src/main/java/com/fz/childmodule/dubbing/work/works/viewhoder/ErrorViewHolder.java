/*
 * A list item holder that only inflates the error layout; findView and updateView are empty, so no
 * item of type T is ever bound.
 */
package com.fz.childmodule.dubbing.work.works.viewhoder;

import android.view.View;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ErrorViewHolder<T> extends BaseViewHolder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_item_error;
    }

    @Override
    public void findView(View itemView) {

    }

    @Override
    public void updateView(T s, int position) {

    }
}
