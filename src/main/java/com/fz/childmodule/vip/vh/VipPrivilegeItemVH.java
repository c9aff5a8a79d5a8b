/*
 * Binds one privilege entry into a grid cell. findView caches the name text, the GIF-capable icon
 * and the corner tag image from the item layout. bindItem casts its data to VipPrivilege and hands
 * it to bindData, which sets the text, picks the corner tag from edge_icon_type and loads the
 * icon. findView has to run before bindItem because bindData writes into the cached views. Each
 * method first asks PatchProxy whether another implementation handles the call, and returns at
 * once when it does.
 */
package com.fz.childmodule.vip.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.childmodule.vip.utils.image.MyImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.GifImageView;

public class VipPrivilegeItemVH extends MyBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView descText;
    public GifImageView iconView;
    public ImageView svipTagView;
    public VipPrivilege privilege;

    public VipPrivilegeItemVH(boolean isGridItem) {
    }

    public VipPrivilegeItemVH(boolean isGridItem, String jumpFrom, String vipType) {
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27045, new Class[]{View.class}, Void.TYPE).isSupported) return;
        descText = (TextView)view.findViewById(R.id.mTvName);
        iconView = (GifImageView)view.findViewById(R.id.mImageIcon);
        svipTagView = (ImageView)view.findViewById(R.id.mImageSvip);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_privilege_gridview_item;
    }

    @Override
    public void bindItem(Object data, int pos) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(pos)}, this, changeQuickRedirect, false, 27047, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData((VipPrivilege)data, pos);

    }

    private void bindData(VipPrivilege privilege, int pos) {
        if (PatchProxy.proxy(new Object[]{privilege, new Integer(pos)}, this, changeQuickRedirect, false, 27046, new Class[]{VipPrivilege.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.privilege = privilege;
        descText.setText(privilege.desc);
        // edge_icon_type picks the corner tag. "0" hides it, "1" always shows the year tag, and
        // "2" sets the privilege tag but shows it only when isBelongSvip is true. Any other value,
        // null included, leaves the tag's image and visibility as an earlier bind of this holder
        // left them.
        if ("0".equals(privilege.edge_icon_type)) {
            svipTagView.setVisibility(View.GONE);
        } else if ("1".equals(privilege.edge_icon_type)) {
            svipTagView.setVisibility(View.VISIBLE);
            svipTagView.setImageResource(R.drawable.ic_svip_year_tag);
        } else if ("2".equals(privilege.edge_icon_type)) {
            svipTagView.setImageResource(R.drawable.ic_svip_privilege_tag);
            svipTagView.setVisibility(privilege.isBelongSvip() ? View.VISIBLE : View.GONE);
        }

        // The gray icon is used only when isGray is set and gray_icon is non-empty; otherwise the
        // normal icon is shown. A URL ending in ".gif" goes through loadImage, and every other URL
        // goes through loadPlaceholder.
        if (privilege.isGray && !TextUtils.isEmpty(privilege.gray_icon)) {
            if (privilege.gray_icon.endsWith(".gif")) {
                MyImageLoader.getInstance().loadImage(mContext, iconView, privilege.gray_icon);
            } else {
                MyImageLoader.getInstance().loadPlaceholder(mContext, iconView, privilege.gray_icon);
            }
        } else {
            // A null icon fails the null check and is passed to loadPlaceholder unchanged.
            if (privilege.icon != null && privilege.icon.endsWith(".gif")) {
                MyImageLoader.getInstance().loadImage(mContext, iconView, privilege.icon);
            } else {
                MyImageLoader.getInstance().loadPlaceholder(mContext, iconView, privilege.icon);
            }
        }
    }

}
