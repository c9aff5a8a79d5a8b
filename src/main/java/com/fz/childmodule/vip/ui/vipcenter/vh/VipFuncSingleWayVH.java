/*
 * Renders one entry of the other-ways list, showing its title and hiding the divider on the row
 * whose position is itemCount - 1.
 */
package com.fz.childmodule.vip.ui.vipcenter.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.OtherWayEntity;
import com.pelbelor.commonadapter.BaseViewHolder;

public class VipFuncSingleWayVH extends BaseViewHolder {
    public TextView titleView;
    public View lineView;
    /**
     * Total number of rows, passed in by the owning adapter, used to spot the last row.
     */
    public int itemCount;

    public VipFuncSingleWayVH(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_item_fun_single_way;
    }

    @Override
    public void findView(View view) {
        titleView = view.findViewById(R.id.tv_title);
        lineView = view.findViewById(R.id.view_line);
    }

    @Override
    public void updateView(Object item, int position) {
        OtherWayEntity entity = (OtherWayEntity) item;
        titleView.setText(entity.getTitle());
        // With itemCount 4 the row at position 3 loses its divider; no branch sets the divider
        // visible again.
        if (itemCount - 1 == position) {
            lineView.setVisibility(View.GONE);
        }
    }
}
