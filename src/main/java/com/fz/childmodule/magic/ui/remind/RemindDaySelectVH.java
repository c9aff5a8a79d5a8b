/*
 * Binds one SelectDay into a grid cell by showing its label and marking the icon selected when the
 * day is picked. findView must run before updateView, because the bind step writes to the views it
 * finds. The position argument is unused.
 */
package com.fz.childmodule.magic.ui.remind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.magic.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class RemindDaySelectVH extends BaseViewHolder {

    private ImageView selectedIcon;
    private TextView dayText;

    @Override
    public void updateView(Object data, int pos) {
        bindDay((SelectDay) data, pos);
    }

    @Override
    public void findView(View convertView) {
        selectedIcon = (ImageView) convertView.findViewById(R.id.imgSelected);
        dayText = (TextView) convertView.findViewById(R.id.day);
    }

    public void bindDay(SelectDay day, int pos) {
        dayText.setText(day.day);
        selectedIcon.setSelected(day.isSelected);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_magic_select_day_vh;
    }

}
