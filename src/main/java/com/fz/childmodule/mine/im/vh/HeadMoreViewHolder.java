/*
 * Static header row for a list: it inflates module_mine_view_head_more and binds no data. findView
 * and updateView are empty, so the item and index are ignored for any T.
 */
package com.fz.childmodule.mine.im.vh;

import android.view.View;

import com.fz.childmodule.mine.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class HeadMoreViewHolder<T> extends BaseViewHolder<T> {
    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_view_head_more;
    }

    @Override
    public void bindView(View itemView) {
        super.bindView(itemView);
    }

    @Override
    public void findView(View itemView) {

    }

    @Override
    public void updateView(T o, int index) {

    }
}
