/*
 * Binds one VipPrivilege into module_viparea_fz_item_vip_privilege_grid: the icon goes to img_icon
 * through MyImageLoader.loadPlaceholder, and tv_title shows the privilege's desc. findView looks
 * the views up once, and each bind rewrites both.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.childmodule.vip.utils.image.MyImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZVipPrivilegeGridVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView iconView;
    public TextView titleView;


    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26886, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        iconView = view.findViewById(R.id.img_icon);
        titleView = view.findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_fz_item_vip_privilege_grid;
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 26888, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        VipPrivilege vipPrivilege = (VipPrivilege) o;
        // This check sees the cast VipPrivilege, so a patch can take over once the type is known;
        // an item of any other type throws ClassCastException on the line above.
        if (PatchProxy.proxy(new Object[]{vipPrivilege, new Integer(position)}, this, changeQuickRedirect, false, 26887, new Class[]{VipPrivilege.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A load is started on every bind, so a recycled cell requests the icon of its new
        // privilege.
        MyImageLoader.getInstance().loadPlaceholder(mContext, iconView, vipPrivilege.icon);
        titleView.setText(vipPrivilege.desc);
    }
}
