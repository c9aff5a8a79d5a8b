/*
 * Lists the VIP privileges as fixed pairs of a drawable resource ID and a string resource ID, in
 * declaration order, for FZVipPrivilegeVH to show as an icon and a label.
 */
package com.fz.childmodule.mine.visitor;

import androidx.annotation.Keep;

import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Keep stops code shrinking from removing or renaming the enum and its members.
 */
@Keep
public enum FZEnumVipPrivilege implements IKeep{
    VIP_MARK_ACTION(R.drawable.home_icon_vip_dafen, R.string.module_mine_vip_mark_action),
    VIP_TRANSFORM(R.drawable.home_icon_vip_fanyi,R.string.module_mine_vip_privilege_transform),
    VIP_CONTENT(R.drawable.home_icon_vip_neirong,R.string.module_mine_vip_privilege_content),
    VIP_HD(R.drawable.home_icon_vip_hd,R.string.module_mine_vip_privilege_hd),
    VIP_DOWNLOAD(R.drawable.home_icon_vip_download,R.string.module_mine_vip_privilege_download),
    VIP_VISITOR(R.drawable.home_icon_vip_fangke,R.string.module_mine_vip_privilege_visitor),
    VIP_DISCOUNT(R.drawable.home_icon_vip_zhekou,R.string.module_mine_vip_privilege_discount),
    VIP_MORE(R.drawable.home_icon_vip_gengduo,R.string.module_mine_vip_privilege_more);

    public static ChangeQuickRedirect changeQuickRedirect;
    public int mImgId,mTitleId;

    public int getImgId() {
        return mImgId;
    }

    /**
     * Returns the string resource ID, not the text; callers must resolve it, as FZVipPrivilegeVH
     * does with getString.
     */
    public int getTitle() {
        return mTitleId;
    }

    FZEnumVipPrivilege(int imgId, int titleId) {
        mTitleId = titleId;
        mImgId = imgId;
    }
}
