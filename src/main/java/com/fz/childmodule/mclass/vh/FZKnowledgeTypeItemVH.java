/*
 * Binds one topic type to a text view: its label becomes the text, with a filled background and
 * white text when selected, or an outlined background and c4 text when not.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.TopicTypesBean;
import com.fz.lib.childbase.FZBaseViewHolder;

public class FZKnowledgeTypeItemVH extends FZBaseViewHolder {

    public TextView contentView;

    @Override
    public void findView(View contentView) {
        this.contentView = contentView.findViewById(R.id.mTvContent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_knowledgetype_item;
    }

    @Override
    public void updateView(Object data, int position) {
        TopicTypesBean topicType = (TopicTypesBean) data;

        contentView.setText(topicType.label);
        contentView.setBackgroundResource(topicType.isSelected ? R.drawable.fz_bg_oval_c1 : R.drawable.lib_childbase_corner360_stroke_c4_1dp);
        // The color is resolved through mContext from the base holder, which must already be set
        // when updateView runs.
        contentView.setTextColor(mContext.getResources().getColor(topicType.isSelected ? R.color.white : R.color.c4));
    }

}
