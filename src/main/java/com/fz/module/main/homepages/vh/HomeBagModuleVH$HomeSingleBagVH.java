/*
 * Row holder for one theme bag; it inflates module_home_item_single_bag. findView runs once for
 * each inflated view and updateView runs on each bind. updateView expects a
 * HomeThemeBagWrapper.HomeSingleTheme row and throws ClassCastException for any other type.
 */
package com.fz.module.main.homepages.vh;

import com.fz.module.main.R;
import android.view.View;
import android.widget.TextView;

import com.fz.module.main.base.view.FZInterceptRecyclerview;
import com.fz.module.main.data.bean.HomeThemeBagWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class HomeBagModuleVH$HomeSingleBagVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_single_bag;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 33466, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // findViewById's generic return is cast here implicitly, so a view of another class under
        // rv_video would throw ClassCastException.
        FZInterceptRecyclerview recyclerView = itemView.findViewById(R.id.rv_video);
        TextView titleText = itemView.findViewById(R.id.tv_title);

    }

    @Override
    public void updateView(Object data, int postion) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(postion)}, this, changeQuickRedirect, false, 33471, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        HomeThemeBagWrapper.HomeSingleTheme singleBag = (HomeThemeBagWrapper.HomeSingleTheme) data;
    }
}
