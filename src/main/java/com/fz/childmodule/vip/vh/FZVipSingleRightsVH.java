/*
 * Binds one VIP privilege tile. findView caches the icon, the name text and the root view.
 * updateView fills in bean.desc and bean.icon, then sets the root width to a third of the screen
 * width minus 62dp and 16dp. It inflates the same layout resource as FZVipRightsVH$SingleRightVH
 * but looks up privilege_name and root_view in it.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZVipSingleRightsVH extends BaseViewHolder<VipPrivilege> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView icon;
    public TextView privilegeName;
    public ConstraintLayout rootView;

    @Override
    public void findView(View itemView) {
        if(!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 26900, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.icon = (ImageView)itemView.findViewById(R.id.iv_single_right);
            this.privilegeName = (TextView)itemView.findViewById(R.id.privilege_name);
            this.rootView = (ConstraintLayout)itemView.findViewById(R.id.root_view);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_item_single_right;
    }

    @Override
    public void updateView(VipPrivilege bean, int position) {
        if(!PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 26902, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The body runs only when neither the Object signature nor the VipPrivilege signature
            // of updateView is patched.
            if(!PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 26901, new Class[]{VipPrivilege.class, Integer.TYPE}, Void.TYPE).isSupported) {
                this.privilegeName.setText(bean.desc);
                ChildImageLoader.getInstance().loadImage(this.mContext, this.icon, bean.icon);
                ViewGroup.LayoutParams layoutParams = this.rootView.getLayoutParams();
                // The width is recomputed on every bind. For example, a 1080px screen with dpToPx
                // returning 186 and 48 gives (1080 - 186 - 48) / 3 = 282, and integer division
                // drops any remainder.
                layoutParams.width = (FZUtils.getScreenWidth(this.mContext) - FZUtils.dpToPx(this.mContext, 62) - FZUtils.dpToPx(this.mContext, 16)) / 3;
                this.rootView.setLayoutParams(layoutParams);
            }
        }
    }
}
