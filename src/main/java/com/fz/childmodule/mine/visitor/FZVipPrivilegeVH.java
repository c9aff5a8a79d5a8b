/*
 * Shows one FZEnumVipPrivilege as an icon and a title in a list row. findView hands the view
 * lookup to ButterKnife, which runs FZVipPrivilegeVH_ViewBinding to fill the two annotated fields.
 * updateView then loads the enum's resource IDs into those views.
 */
package com.fz.childmodule.mine.visitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZVipPrivilegeVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The annotations use R2 because annotation values must be compile-time constants; the binding
     * class looks up the same IDs through R.
     */
    @BindView(R2.id.img_image)
    public ImageView mImgImage;
    @BindView(R2.id.tv_title)
    public TextView mTvTitle;

    @Override
    public void findView(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20502, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        ButterKnife.bind(this, v);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_vip_privilege;
    }

    @Override
    public void updateView(Object obj, int pos) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(pos)}, this, changeQuickRedirect, false, 20504,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // obj must be an FZEnumVipPrivilege, or this cast throws ClassCastException.
        FZEnumVipPrivilege privilege = (FZEnumVipPrivilege) obj;
        if (PatchProxy.proxy(new Object[]{privilege, new Integer(pos)}, this, changeQuickRedirect, false, 20503,
                new Class[]{FZEnumVipPrivilege.class, int.class}, void.class).isSupported) {
            return;
        }
        mImgImage.setImageResource(privilege.getImgId());
        // getTitle gives a resource ID, so mContext turns it into text first.
        mTvTitle.setText(mContext.getString(privilege.getTitle()));
    }
}
