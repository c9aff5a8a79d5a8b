/*
 * Fills one row of the other-ways list with a title, a description text and an icon. It sizes the
 * row from the screen width so that two rows fit across. VipOtherWayVH's adapter creates it for
 * each entry.
 */
package com.fz.childmodule.vip.ui.vipcenter.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.OtherWayEntity;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;

public class VipOtherWayItemVH extends MyBaseViewHolder<OtherWayEntity> {

    public TextView descriptionView;
    public ImageView imageView;
    public TextView titleView;
    public ConstraintLayout rootView;

    @Override
    public void findView(View view) {
        descriptionView = (TextView) view.findViewById(R.id.description);
        imageView = (ImageView) view.findViewById(R.id.image);
        titleView = (TextView) view.findViewById(R.id.title);
        rootView = (ConstraintLayout) view.findViewById(R.id.root_view);
    }

    @Override
    public void bindData(OtherWayEntity item, int position) {
        descriptionView.setText(item.getTitle());
        titleView.setText(item.getTitle());
        ImageLoader.getInstance().load(imageView, new LoaderOptions().url(item.getIcon()));

        //根据屏幕宽度动态设置条目宽度
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // 62dp plus 13dp of margins is taken off the screen width and the rest is halved. At 3px
        // per dp on a 1080px screen, 75dp is 225px, so the width is (1080 - 225) / 2 = 427px.
        int horizontalSpace = FZUtils.dpToPx(mContext, 62) + FZUtils.dpToPx(mContext, 13);
        layoutParams.width = (FZUtils.getScreenWidth(mContext) - horizontalSpace) / 2;
        // The params are set back so the new width takes effect.
        rootView.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_other_way_item;
    }
}
