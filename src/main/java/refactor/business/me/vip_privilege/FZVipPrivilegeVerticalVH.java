/*
 * One-column grid cell for a VerticalPrivilegeItem. It reuses the item_vip_privilege layout that
 * FZVipPrivilegeVH also uses. When the item view is set up it forces a square, stretched icon, and
 * on each bind it loads the privilege's icon through ImageLoader2 and shows its description.
 */
package refactor.business.me.vip_privilege;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.DensityUtil;
import refactor.thirdParty.image.ImageLoader2;

public class FZVipPrivilegeVerticalVH extends BaseViewHolder<Object> {

    @BindView(R.id.img_image) ImageView mImgImage;
    @BindView(R.id.tv_title) TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.item_vip_privilege;
    }

    @Override
    public void setupItemView(View itemView) {
        super.setupItemView(itemView);
        // The resize happens once per holder in setupItemView rather than on every bind. It
        // overrides the shared layout's icon size for this holder only.
        ViewGroup.LayoutParams layoutParams = mImgImage.getLayoutParams();
        layoutParams.width = DensityUtil.dip2px(mContext, 50);
        layoutParams.height = DensityUtil.dip2px(mContext, 50);
        mImgImage.setLayoutParams(layoutParams);
        // FIT_XY stretches the loaded icon to fill the square, whatever its aspect ratio.
        mImgImage.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void bindData(Object o, int position) {
        // The cast holds because the fragment's adapter creates this holder only for view type 1,
        // which it gives to VerticalPrivilegeItem rows.
        VerticalPrivilegeItem helper = (VerticalPrivilegeItem) o;
        ImageLoader2.getInstance().display(mContext, mImgImage, helper.privilege.icon);
        mTvTitle.setText(helper.privilege.desc);
    }
}
