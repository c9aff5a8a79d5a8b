/*
 * View holder for one FZPrivilegeWrapper.Privilege in the fz_item_vip_privilege_grid layout. It
 * loads the privilege's icon through ImageLoader2 and shows the privilege's description as its
 * title text.
 */
package refactor.business.me.vip_privilege;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader2;

public class FZVipPrivilegeGridVH extends BaseViewHolder<FZPrivilegeWrapper.Privilege> {

    @BindView(R.id.img_icon) ImageView mImgIcon;
    @BindView(R.id.tv_title) TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_vip_privilege_grid;
    }

    @Override
    public void bindData(FZPrivilegeWrapper.Privilege helper, int position) {
        ImageLoader2.getInstance().display(mContext, mImgIcon, helper.icon);
        // The text comes from desc, not from any title field of the privilege.
        mTvTitle.setText(helper.desc);
    }
}
