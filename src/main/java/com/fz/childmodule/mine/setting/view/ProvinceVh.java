/*
 * Binds one address entry to a list row: the layout supplies the row, findView caches its text
 * view, and updateView casts each item to FZAddressBean and shows its name.
 */
package com.fz.childmodule.mine.setting.view;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.setting.bean.FZAddressBean;
import com.fz.lib.childbase.FZBaseViewHolder;

public class ProvinceVh extends FZBaseViewHolder {
    public TextView areaText;

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_area_item;
    }

    @Override
    public void findView(View rootView) {
        areaText = rootView.findViewById(R.id.mTvArea);
    }

    @Override
    public void updateView(Object data, int position) {
        // Items must be FZAddressBean, or the cast throws ClassCastException.
        FZAddressBean addressBean = (FZAddressBean)data;
        areaText.setText(addressBean.name);
    }

}
