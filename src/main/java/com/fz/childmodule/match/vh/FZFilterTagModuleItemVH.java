/*
 * Shows one filter value as a text chip and styles it as selected or not. The holder keeps no
 * selection of its own. On each bind it asks its listener for the selected value and compares
 * param values. A redraw after the selection changes is therefore enough to move the highlight.
 */
package com.fz.childmodule.match.vh;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javaimpl.FZIFilterTag;
import com.fz.lib.childbase.FZBaseViewHolder;

public class FZFilterTagModuleItemVH extends FZBaseViewHolder<FZIFilterTag.IValue> {
    /**
     * updateView calls this without a null check, so it must be set for any non-null value to
     * bind.
     */
    public FilterTagModuleItemListener listener;
    public TextView nameText;

    public FZFilterTagModuleItemVH(FilterTagModuleItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void findView(View view) {
        nameText = (TextView) view.findViewById(R.id.textName);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_view_filter_tag_item;
    }

    @Override
    public void updateView(FZIFilterTag.IValue data, int position) {
        FZIFilterTag.IValue value = data;
        if (value != null) {
            nameText.setText(value.getName());
            // Values are compared by param value, not identity; a null selected value matches
            // nothing, and a null param value on the selected value throws here.
            FZIFilterTag.IValue selectedValue = listener.getSelectedValue();
            if (selectedValue != null && selectedValue.getParamValue().equals(value.getParamValue())) {
                nameText.setBackgroundResource(R.drawable.module_match_shape_c1_corner4dp);
                nameText.setTextColor(Color.WHITE);
            } else {
                nameText.setBackgroundResource(R.drawable.module_match_shape_c6_corner5dp);
                nameText.setTextColor(mContext.getResources().getColor(R.color.module_match_c4));
            }
        }
    }

    public interface FilterTagModuleItemListener {
        FZIFilterTag.IValue getSelectedValue();
    }
}
