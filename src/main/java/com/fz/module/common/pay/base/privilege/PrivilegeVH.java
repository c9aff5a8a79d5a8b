/*
 * Renders one Privilege row. findView caches the icon and title views from the item layout, and
 * updateView loads the image URL into the icon as a circle and sets the title text.
 */
package com.fz.module.common.pay.base.privilege;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.module.common.pay.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class PrivilegeVH extends BaseViewHolder<Privilege> {
    public ImageView icon;
    public TextView title;

    @Override
    public void findView(View itemView) {
        icon = itemView.findViewById(R.id.img_icon);
        title = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_common_pay_item_privilege;
    }

    @Override
    public void updateView(Privilege data, int position) {
        // Relies on findView having run first, since icon and title are only assigned there. The
        // same color serves as the placeholder while loading and as the fallback when the load
        // fails.
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new CircleLoaderOptions();
        options.url = data.imageUrl;
        options.placeholderRes = options.errorRes = R.color.module_common_pay_image_default;
        loader.load(icon, options);
        title.setText(data.title);
    }
}
