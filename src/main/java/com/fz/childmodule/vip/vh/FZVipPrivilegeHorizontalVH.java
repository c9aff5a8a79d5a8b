/*
 * Binds a FZVipPrivilegePresenter.FZVipPrivilegeHorizontal wrapper into
 * module_viparea_fz_item_vip_privilege_horizontal: the wrapped privilege's icon goes to img_icon
 * through ChildImageLoader and its desc to tv_title. findView caches both views, and a single
 * PatchProxy check guards the bind.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.ui.presenter.FZVipPrivilegePresenter;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZVipPrivilegeHorizontalVH extends BaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView iconView;
    public TextView titleView;


    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26889, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        iconView = view.findViewById(R.id.img_icon);
        titleView = view.findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_fz_item_vip_privilege_horizontal;
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 26890, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZVipPrivilegePresenter.FZVipPrivilegeHorizontal horizontal = (FZVipPrivilegePresenter.FZVipPrivilegeHorizontal) o;
        // Both the wrapper and its privilege must be non-null here; the grid holder reads the same
        // icon and desc fields but loads through a different image loader.
        ChildImageLoader.getInstance().loadImage(mContext, iconView, horizontal.privilege.icon);
        titleView.setText(horizontal.privilege.desc);
    }
}
