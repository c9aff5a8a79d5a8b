/*
 * Shows a fixed divider layout between list sections; it looks up no views and ignores the bound
 * data and position, so every instance looks the same.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.view.View;

import com.fz.childmodule.square.R;
import com.fz.lib.childbase.FZBaseViewHolder;

/**
 * 大分割线
 */

public class ItemDecorationVH extends FZBaseViewHolder {
    @Override
    public int getLayoutResId() {
        return R.layout.child_square_item_decoration_vh;
    }

    @Override
    public void findView(View itemView) {

    }

    @Override
    public void updateView(Object data, int position) {

    }
}
