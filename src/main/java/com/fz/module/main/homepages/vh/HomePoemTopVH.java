/*
 * Binds one poem tab title, showing its selected state and colouring the text white when selected
 * and grey otherwise.
 */
package com.fz.module.main.homepages.vh;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomePoemWrapper;
import com.pelbelor.commonadapter.BaseViewHolder;

public class HomePoemTopVH extends BaseViewHolder {

    public TextView titleView;

    @Override
    public void findView(View view) {
        titleView = view.findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_main_item_poem_top;
    }

    @Override
    public void updateView(Object data, int position) {
        // The item must be a HomePoemWrapper.Child, or the cast throws ClassCastException.
        HomePoemWrapper.Child child = (HomePoemWrapper.Child) data;

        titleView.setText(child.title);
        // The selected state is set on the view itself, so the layout's drawable states follow
        // child.isSelected.
        titleView.setSelected(child.isSelected);
        titleView.setTextColor(Color.parseColor(child.isSelected ? "#ffffff" : "#949494"));
    }

}
