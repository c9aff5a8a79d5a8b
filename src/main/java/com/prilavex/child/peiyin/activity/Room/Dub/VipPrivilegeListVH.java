/*
 * Fills one row of a privilege list from an FZVipPrivilege: the icon, a title and an optional
 * subtitle. The row position decides whether the divider shows and whether the title gets a
 * number.
 */
package com.prilavex.child.peiyin.activity.Room.Dub;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.me.vip_privilege.FZVipPrivilege;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader2;

public class VipPrivilegeListVH extends BaseViewHolder<FZVipPrivilege> {

    private int itemCount;
    @BindView(R.id.img_image)
    ImageView mImgImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.view_line)
    View mViewLine;

    @Override
    public int getLayoutId() {
        return R.layout.item_vip_privilege_list;
    }

    @Override
    public void bindItem(FZVipPrivilege item, int i) {
        // The first row has no divider, so lines only appear between rows.
        if(0 == i) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        ImageLoader2.getInstance().loadImage(mContext, mImgImage, item.icon);
        // The row at index itemCount - 1 shows the bare desc. Every other row formats
        // privilege_title with a 1-based position, so index 0 passes 1 and index 2 passes 3.
        if (i == itemCount - 1) {
            mTvTitle.setText(item.desc);
        } else {
            mTvTitle.setText(mContext.getString(R.string.privilege_title, i + 1, item.desc));
        }
        // TextUtils.isEmpty is true for both null and "", so a missing subtitle hides the view
        // instead of leaving an empty line.
        if (TextUtils.isEmpty(item.sub_title)) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(item.sub_title);
        }
    }

}
