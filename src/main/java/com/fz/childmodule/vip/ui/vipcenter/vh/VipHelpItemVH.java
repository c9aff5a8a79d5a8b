/*
 * Shows one help entry as a tile with its title and icon, sized so three tiles share the screen
 * width left after fixed margins.
 */
package com.fz.childmodule.vip.ui.vipcenter.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipHelpEntity;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;

/**
 * Description：Vip中心模块
 */
public class VipHelpItemVH extends MyBaseViewHolder {
    public TextView descriptionView;
    public ImageView iconView;
    public ConstraintLayout rootView;

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_help_item;
    }

    @Override
    public void findView(View view) {
        descriptionView = view.findViewById(R.id.description);
        iconView = view.findViewById(R.id.image);
        rootView = view.findViewById(R.id.root_view);
    }

    @Override
    public void bindItem(Object o, int position) {
        VipHelpEntity item = (VipHelpEntity) o;
        descriptionView.setText(item.getTitle());
        LoaderOptions options = new LoaderOptions();
        options.url = item.getIcon();
        ImageLoader.getInstance().load(iconView, options);
        LoaderOptions repeatOptions = new LoaderOptions();
        repeatOptions.url = item.getIcon();
        ImageLoader.getInstance().load(iconView, repeatOptions);
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // The margins total 78 dp.
        int margins = FZUtils.dpToPx(mContext, 62) + FZUtils.dpToPx(mContext, 16);
        // On a 1080 px screen where dpToPx gives 234 px for those margins, each tile is (1080 -
        // 234) / 3 = 282 px wide; integer division drops any remainder.
        int width = (FZUtils.getScreenWidth(mContext) - margins) / 3;
        // Only the width is changed; the height keeps whatever the layout set.
        params.width = width;
        rootView.setLayoutParams(params);
    }
}
