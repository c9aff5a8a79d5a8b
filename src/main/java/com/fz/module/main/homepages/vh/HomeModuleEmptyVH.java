/*
 * Placeholder row that inflates an empty layout and binds nothing, paired with HomeModuleEmpty, a
 * field-less IKeep type that stands for it in item data.
 */
package com.fz.module.main.homepages.vh;

import android.view.View;

import com.fz.lib.childbase.data.IKeep;
import com.fz.module.main.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class HomeModuleEmptyVH extends BaseViewHolder<Object> {
    @Override
    public void findView(View view) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_main_page_item_empty;
    }

    @Override
    public void updateView(Object data, int position) {
    }

    public static class HomeModuleEmpty implements IKeep {

    }
}
