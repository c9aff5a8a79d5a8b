/*
 * Inflates a fixed filler layout for the list and binds nothing: findView and updateView do
 * nothing, so every row shows the same layout whatever data it gets.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.view.View;

import com.fz.childmodule.square.R;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 给recyclerview设置一个默认填充数据
 */

public class DefaultVH extends BaseViewHolder {
    @Override
    public int getLayoutResId() {
        return R.layout.child_square_default_vh;
    }

    @Override
    public void findView(View view) {

    }

    @Override
    public void updateView(Object o, int index) {

    }
}
