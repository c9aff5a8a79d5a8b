/*
 * Holder for one privilege tag in the header. It shows the description, loads the gray or normal
 * icon depending on isGray, and shows the svip badge only when allowed and the tag belongs to
 * svip. Each bind attaches a click listener that opens the tag's page and tracks the click. The
 * track provider is filled by ARouter injection in the constructor, so it is set before any click.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.childmodule.vip.utils.image.MyImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 头部特权标签
 */

public class VipHomeHeaderPrivilegeVH extends MyBaseViewHolder {
    public TextView descView;
    public ImageView iconView;
    public ImageView svipView;
    /**
     * When false, the badge is hidden for every item regardless of isBelongSvip.
     */
    public boolean showSvip = true;
    public VipPrivilege privilege;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    /**
     * Shared by every click on this holder; the click listener rewrites click_location on each
     * click.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    public VipHomeHeaderPrivilegeVH(boolean showSvip) {
        ARouter.getInstance().inject(this);
        this.showSvip = showSvip;

    }

    @Override
    public void findView(View itemView) {
        descView = itemView.findViewById(R.id.mTvName);
        iconView = itemView.findViewById(R.id.mImageIcon);
        svipView = itemView.findViewById(R.id.mImageSvip);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vip_home_header_privilege;
    }

    @Override
    public void bind(Object item, int position) {
        updateView((VipPrivilege) item, position);

    }

    private void updateView(final VipPrivilege item, int position) {
        this.privilege = item;
        descView.setText(item.desc);
        if (showSvip) {
            svipView.setVisibility(item.isBelongSvip() ? View.VISIBLE : View.GONE);
        } else {
            svipView.setVisibility(View.GONE);
        }
        if (item.isGray) {
            MyImageLoader.getInstance().loadImage(mContext, iconView, item.gray_icon);

        } else {
            MyImageLoader.getInstance().loadImage(mContext, iconView, item.icon);
        }

        // A new listener on every bind replaces the old one, so a click always uses the item bound
        // last.
        mItemView.setOnClickListener(new VipHomeHeaderPrivilegeVH$1(this, item));
    }

}
