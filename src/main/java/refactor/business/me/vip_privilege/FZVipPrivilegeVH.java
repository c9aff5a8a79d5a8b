/*
 * View holder that shows a FZEnumVipPrivilege from local resources. It sets a drawable resource as
 * the image and resolves a string resource as the title, with no image loading from the network.
 */
package refactor.business.me.vip_privilege;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;

public class FZVipPrivilegeVH extends BaseViewHolder<FZEnumVipPrivilege> {

    @BindView(R.id.img_image) ImageView mImgImage;
    @BindView(R.id.tv_title) TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.item_vip_privilege;
    }

    @Override
    public void bindData(FZEnumVipPrivilege helper, int position) {
        mImgImage.setImageResource(helper.getImgId());
        // getTitle supplies a string resource id, which mContext turns into text.
        mTvTitle.setText(mContext.getString(helper.getTitle()));
    }
}
