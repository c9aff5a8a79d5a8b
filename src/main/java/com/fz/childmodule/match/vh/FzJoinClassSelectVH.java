/*
 * Binds a FZClassBean to a row with a class name and a checkbox icon. Tapping the icon toggles the
 * bean's isSelect flag and notifies a Callback given at construction. The callback carries no
 * arguments, so a listener must read the selection from the beans themselves.
 */
package com.fz.childmodule.match.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.FZClassBean;
import com.fz.lib.childbase.FZBaseViewHolder;

public class FzJoinClassSelectVH extends FZBaseViewHolder {

    public interface Callback {
        void itemClick();
    }

    public TextView nameView;
    public ImageView selectIcon;
    public FzJoinClassSelectVH.Callback callback;
    /**
     * Holds the bean from the most recent non-null bind; binding null keeps the earlier one.
     */
    public FZClassBean classBean;

    public FzJoinClassSelectVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void findView(View root) {
        nameView = root.findViewById(R.id.mTvJoinClass);
        selectIcon = root.findViewById(R.id.mImSelect);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_join_class_vh;
    }

    @Override
    public void updateView(Object data, int pos) {
        final FZClassBean classBean = (FZClassBean) data;
        if(classBean != null) {
            this.classBean = classBean;
            nameView.setText(classBean.name);
            selectIcon.setImageResource(this.classBean.isSelect ? R.drawable.module_match_icon_checkbox_selected
                    : R.drawable.module_match_icon_checkbox_unselected);
            selectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the bean captured by this bind, then redraws the icon from the new
                    // value before notifying, so the checkbox matches the flag the callback will
                    // read.
                    classBean.isSelect = !classBean.isSelect;
                    selectIcon.setImageResource(classBean.isSelect ? R.drawable.module_match_icon_checkbox_selected
                            : R.drawable.module_match_icon_checkbox_unselected);
                    callback.itemClick();
                }
            });
        }
    }
}
