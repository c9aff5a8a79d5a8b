/*
 * Binds a FZGroupBean to a selectable text item and reports taps to a Callback given at
 * construction. Each bind derives the item's look from the bean's isSelect flag: background, bold
 * or normal typeface, and darker or lighter gray text. A tap flips that flag on the bean itself,
 * so the selection state lives in the data rather than in the holder.
 */
package com.fz.childmodule.match.vh;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.FZGroupBean;
import com.fz.lib.childbase.FZBaseViewHolder;

public class FzClassSelectVH extends FZBaseViewHolder {

    public interface Callback {
        void itemClick(FZGroupBean bean);
    }

    public TextView itemTextView;
    public FzClassSelectVH.Callback callback;

    public FzClassSelectVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void findView(View root) {
        itemTextView = root.findViewById(R.id.mTvItem);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_class_select_vh;
    }

    @Override
    public void updateView(Object data, int pos) {
        final FZGroupBean item = (FZGroupBean) data;
        // A null item leaves the row showing whatever the previous bind set.
        if(item != null) {
            itemTextView.setText(item.group_name);
            itemTextView.setBackgroundResource(item.isSelect ? R.drawable.module_match_efefef_3dp_bg : R.drawable.module_match_bg_over_white);
            itemTextView.setTypeface(item.isSelect ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            itemTextView.setTextColor(Color.parseColor(item.isSelect ? "#666666" : "#999999"));
            itemTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before the callback, so the listener receives the item
                    // already in its new state; for example, an item that was unselected arrives
                    // with isSelect true.
                    item.isSelect = !item.isSelect;
                    itemTextView.setBackgroundResource(item.isSelect ? R.drawable.module_match_efefef_3dp_bg : R.drawable.module_match_bg_over_white);
                    callback.itemClick(item);
                }
            });
        }
    }
}
