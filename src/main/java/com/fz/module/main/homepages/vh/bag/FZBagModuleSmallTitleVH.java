/*
 * Binds a small section-title row on the home page. Only FZHomeBagSmallTitle data makes the row
 * visible and sets its title text.
 */
package com.fz.module.main.homepages.vh.bag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.FZHomeBagSmallTitle;
import com.fz.module.main.homepages.vh.HomeVideo4VH;

public class FZBagModuleSmallTitleVH extends FZBaseViewHolder<Object> {

    public TextView titleView;
    /**
     * Keeps the last title bean that was bound.
     */
    public FZHomeBagSmallTitle bagTitle;

    public  FZBagModuleSmallTitleVH(HomeVideo4VH.OnHomeMoreRefreshListener listener) {
    }

    @Override
    public void findView(View view) {
        ImageView icon = view.findViewById(R.id.img_icon);
        titleView = view.findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_home_bag_small_title;
    }

    @Override
    public void updateView(Object data, int pos) {
        // Any other data type leaves the text and visibility from an earlier binding unchanged.
        if (data instanceof FZHomeBagSmallTitle) {
            mItemView.setVisibility(View.VISIBLE);
            bagTitle = (FZHomeBagSmallTitle) data;
            titleView.setText(bagTitle.title);
        }
    }
}
