package com.fz.childmodule.square.ui.search.result.video.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.search.result.video.bean.FZCourseFilterTag.FZTagValue;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * One cell of the horizontal attribute (category) strip: shows the tag's name, green when selected,
 * grey otherwise.
 */
public class FZAttrbuteFilterTagVH2 extends BaseViewHolder<FZTagValue> {
    public TextView tagText;
    public OnSearchFilterTagListener listener;

    public FZAttrbuteFilterTagVH2(OnSearchFilterTagListener listener) {
        this.listener = listener;
    }

    @Override
    public void findView(View view) {
        tagText = view.findViewById(R.id.tv_tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_square_item_search_filter_tag_item;
    }

    @Override
    public void updateView(FZTagValue tagValue, int position) {
        tagText.setText(tagValue.name);
        tagText.setSelected(tagValue.isSelected);
        tagText.setBackgroundResource(tagValue.isSelected ? R.drawable.child_square_bg_green_18dp
                : R.drawable.child_square_bg_gray_18dp);
    }

    /** Host of the strip; the strip's own item clicks are handled by its adapter's listener. */
    public interface OnSearchFilterTagListener {
    }
}
