/*
 * Fills one purchased collation row from a FZCollationDetail: title, cover, top divider and,
 * unless the item never expires, its end time with an expired or expiring suffix. Visibility and
 * title alpha are set in each branch, so recycled rows are fully reset.
 */
package refactor.business.purchase.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.learn.collation.collationDetail.FZCollationDetail;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.DateUtil;
import refactor.common.utils.DateUtil2;
import refactor.thirdParty.image.ImageLoader2;

public class FZPurchasedCollationItemVH extends BaseViewHolder<FZCollationDetail> {

    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @Override
    public int getLayoutResId() {
        return R.layout.fz_view_collation_purchased_item;
    }

    @Override
    public void updateView(FZCollationDetail data, int pos) {
        // A null item returns before any view is touched, so the row keeps whatever the previous
        // binding showed.
        if (data == null) {
            return;
        }
        if (pos == 0) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }

        mTvTitle.setText(data.name);
        ImageLoader2.getInstance().loadImage(mContext, mImgCover,data.pic);

        // A never-expiring item has no time to show, so the time view is removed from the layout.
        if (data.isNeverExpires()) {
            mTvTime.setVisibility(View.GONE);
            mTvTitle.setAlpha(1f);
        } else {
            mTvTime.setVisibility(View.VISIBLE);

            // Alpha is set in every branch so a recycled row never stays dimmed.
            if (data.isExpires()) {
                // end_time goes through DateUtil.toMillis before formatting, and the status word
                // is appended after a space.
                mTvTime.setText(DateUtil2.format(DateUtil.toMillis(data.end_time), "yyyy-MM-dd HH:mm") + " 已过期");
                mTvTitle.setAlpha(0.5f);
            } else {
                mTvTime.setText(DateUtil2.format(DateUtil.toMillis(data.end_time), "yyyy-MM-dd HH:mm") + " 过期");
                mTvTitle.setAlpha(1f);
            }
        }
    }
}
