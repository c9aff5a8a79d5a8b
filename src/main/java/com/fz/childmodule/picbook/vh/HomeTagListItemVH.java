/*
 * Shows one tag chip: its text comes from getTagStr, while both its selected state and its text
 * color follow isTagSelected.
 */
package com.fz.childmodule.picbook.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.data.impl.ITagItem;
import com.fz.lib.childbase.FZBaseViewHolder;

public class HomeTagListItemVH<T extends ITagItem> extends FZBaseViewHolder {
    public TextView tagView;

    @Override
    public int getLayoutResId() {
        return R.layout.picbook_vh_home_taglist_item;
    }

    @Override
    public void findView(View itemView) {
        tagView = itemView.findViewById(R.id.mTvTag);
    }

    @Override
    public void updateView(Object o, int pos) {
        // Unchecked cast; the caller must pass an item of the holder's type T.
        T item = (T) o;
        tagView.setText(item.getTagStr());
        tagView.setSelected(item.isTagSelected());
        // White text when selected, otherwise c1, so the text color changes together with the
        // selected state.
        tagView.setTextColor(mContext.getResources().getColor(item.isTagSelected()?R.color.white:R.color.c1));
    }
}
