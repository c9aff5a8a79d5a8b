/*
 * Full-width row holder for a HorizontalPrivilegeItem. It takes a plain Object, unwraps the
 * privilege inside it, loads its icon through ImageLoader2 and shows its description.
 */
package refactor.business.me.vip_privilege;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader2;

public class FZVipPrivilegeHorizontalVH extends BaseViewHolder<Object> {

    @BindView(R.id.img_icon) ImageView mImgIcon;
    @BindView(R.id.tv_title) TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_vip_privilege_horizontal;
    }

    @Override
    public void bindData(Object o, int position) {
        // The cast holds because the fragment's adapter creates this holder only for view type 2,
        // which it gives to HorizontalPrivilegeItem rows.
        HorizontalPrivilegeItem helper = (HorizontalPrivilegeItem) o;
        ImageLoader2.getInstance().display(mContext, mImgIcon, helper.privilege.icon);
        mTvTitle.setText(helper.privilege.desc);
    }
}
