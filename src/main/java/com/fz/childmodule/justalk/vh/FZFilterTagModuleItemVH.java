/*
 * Draws one value chip inside a filter group. The chip is highlighted when its param value equals
 * the value the listener reports as selected for that group.
 */
package com.fz.childmodule.justalk.vh;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.data.javaimpl.FZIFilterTag;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZFilterTagModuleItemVH extends BaseViewHolder<FZIFilterTag.IValue> {

    @Override
    public int getLayoutResId() {
        return R.layout.module_justalk_fz_view_filter_tag_item;
    }

    /**
     * Supplies the current selection and must be non-null, because updateView calls it without a
     * check.
     */
    FilterTagModuleItemListener listener;

    public interface FilterTagModuleItemListener {

        FZIFilterTag.IValue getSelectedValue();
    }

    public TextView nameView;

    public FZFilterTagModuleItemVH(FilterTagModuleItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateView(FZIFilterTag.IValue source, int position) {
        // A null value returns early and leaves the chip as it was last bound.
        if (null == source) {
            return;
        }

        nameView.setText(source.getName());
        // Values are matched by param value, not by object identity. The selected value and its
        // param value must both be non-null, or this line throws.
        if (listener.getSelectedValue().getParamValue().equals(source.getParamValue())) {
            nameView.setBackgroundResource(R.drawable.module_justalk_shape_c1_corner5dp);
            nameView.setTextColor(Color.WHITE);
        } else {
            nameView.setBackgroundResource(R.drawable.module_justalk_shape_c7_corner5dp);
            nameView.setTextColor(mContext.getResources().getColor(R.color.module_justalk_c4));
        }
    }

    @Override
    public void findView(View itemView) {
        nameView = itemView.findViewById(R.id.textName);
    }
}
