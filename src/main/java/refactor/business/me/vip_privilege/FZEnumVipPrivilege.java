/*
 * Each constant pairs a drawable resource id with a string resource id that together label one VIP
 * privilege entry.
 */
package refactor.business.me.vip_privilege;

import com.prilavex.child.peiyin.R;

import refactor.common.base.FZBean;

public enum FZEnumVipPrivilege implements FZBean {

    VIP_MARK_ACTION(R.drawable.home_icon_vip_dafen, R.string.vip_mark_action),
    VIP_TRANSFORM(R.drawable.home_icon_vip_fanyi, R.string.vip_privilege_transform),
    VIP_CONTENT(R.drawable.home_icon_vip_neirong, R.string.vip_privilege_content),
    VIP_HD(R.drawable.home_icon_vip_hd, R.string.vip_privilege_hd),
    VIP_DOWNLOAD(R.drawable.home_icon_vip_download, R.string.vip_privilege_download),
    VIP_VISITOR(R.drawable.home_icon_vip_fangke, R.string.vip_privilege_visitor),
    VIP_DISCOUNT(R.drawable.home_icon_vip_zhekou, R.string.vip_privilege_discount),
    VIP_MORE(R.drawable.home_icon_vip_gengduo, R.string.vip_privilege_more);

    int mTitleId;
    int mImgId;
    /**
     * The constructor takes the image id first and the title id second, the reverse of the field
     * order, so new constants must list the drawable before the string.
     */
    FZEnumVipPrivilege(int imgId, int title) {
        mTitleId = title;
        mImgId = imgId;
    }

    /**
     * Returns a string resource id, not text; callers resolve it through resources.
     */
    public int getTitle() {
        return mTitleId;
    }

    public int getImgId() {
        return mImgId;
    }
}
