/*
 * Shows one tip string in a horizontal tip row, hiding liveView at the first position and showing
 * it at every later one.
 */
package com.fz.childmodule.match.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.lib.childbase.FZBaseViewHolder;

public class FZFilterTagTipItemVH extends FZBaseViewHolder<String> {
    public View liveView;
    public TextView nameText;

    @Override
    public void findView(View view) {
        liveView = view.findViewById(R.id.liveView);
        nameText = view.findViewById(R.id.textName);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_view_filter_tag_tip_item;
    }

    @Override
    public void updateView(String data, int position) {
        String tip = data;
        // A null or empty tip skips the update, so a reused holder keeps its earlier text and
        // liveView state.
        if (!TextUtils.isEmpty(tip)) {
            nameText.setText(tip);
            if(position == 0){
                liveView.setVisibility(View.GONE);
            }else{
                liveView.setVisibility(View.VISIBLE);
            }
        }
    }
}
