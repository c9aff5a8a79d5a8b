/*
 * Binds a FZVipPrivilegePresenter.FZVipPrivilegeVertical wrapper into
 * module_viparea_item_vip_privilege, loading the wrapped privilege's icon through ChildImageLoader
 * and showing its desc as the title. Unlike the other privilege holders, findView also resizes the
 * icon, so every row gets the same icon size whatever the layout declares.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.ui.presenter.FZVipPrivilegePresenter;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZVipPrivilegeVerticalVH extends BaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView iconView;
    public TextView titleView;


    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26891, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        iconView = view.findViewById(R.id.img_image);
        titleView = view.findViewById(R.id.tv_title);
        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        // A fixed 50 dp square set once per holder, overriding the layout's size; dpToPx with
        // mContext turns it into pixels for the screen's density.
        layoutParams.width = FZUtils.dpToPx(mContext, 50);
        layoutParams.height = FZUtils.dpToPx(mContext, 50);
        iconView.setLayoutParams(layoutParams);
        // FIT_XY stretches the loaded image to fill the whole 50 dp box, so a non-square icon is
        // distorted rather than cropped.
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_item_vip_privilege;
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 26892, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZVipPrivilegePresenter.FZVipPrivilegeVertical vertical = (FZVipPrivilegePresenter.FZVipPrivilegeVertical) o;
        // The wrapper's privilege must be non-null; a load is started on every bind, so a recycled
        // row requests its new icon.
        ChildImageLoader.getInstance().loadImage(mContext, iconView, vertical.privilege.icon);
        titleView.setText(vertical.privilege.desc);
    }
}
