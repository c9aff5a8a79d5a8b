/*
 * Binds one FZVipPayPrice row into item_vip_pay_price. isMoon() switches between the moon layout
 * and the normal layout. In the normal layout, the totalCount given at construction hides the
 * divider under the last row, and the original price is struck through and shown only when it
 * differs from the charged amount.
 */
package refactor.business.me.vip_pay;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;

public class FZVipPayPriceVH extends BaseViewHolder<FZVipPayPrice> {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_discount_price)
    TextView mTvDiscountPrice;
    @BindView(R.id.img_check)
    ImageView mImgCheck;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_moon_desc)
    TextView mTvMoonDesc;
    @BindView(R.id.tv_moon_discount_price)
    TextView mTvMoonDiscountPrice;
    @BindView(R.id.img_check_moon)
    ImageView mImgCheckMoon;
    @BindView(R.id.layout_moon)
    View mLayoutMoon;
    @BindView(R.id.layout_normal)
    View mLayoutNormal;
    @BindView(R.id.view_moon_split)
    View mViewMoonSplit;
    private int totalCount;

    public FZVipPayPriceVH(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public void updateView(FZVipPayPrice data, int position) {
        if (data.isMoon()) {
            mLayoutMoon.setVisibility(View.VISIBLE);
            mLayoutNormal.setVisibility(View.GONE);
            mTvMoonDesc.setText(data.desc);
            mTvMoonDiscountPrice.setText(mContext.getString(R.string.string_yuan2, data.getDiscountPrice()));
            mImgCheckMoon.setSelected(data.isSelected());
            // Moon rows never show the divider line; they show the moon split view instead.
            mViewLine.setVisibility(View.GONE);
            mViewMoonSplit.setVisibility(View.VISIBLE);
        } else {
            mLayoutNormal.setVisibility(View.VISIBLE);
            mLayoutMoon.setVisibility(View.GONE);
            mTvTime.setText(data.getTime());
            mTvDiscountPrice.setText(mContext.getString(R.string.string_yuan, data.getDiscountPrice()));
            mImgCheck.setSelected(data.isSelected());
            // Only the last index hides the divider; with totalCount 4, that is position 3.
            mViewLine.setVisibility(position == totalCount - 1 ? View.GONE : View.VISIBLE);
            mViewMoonSplit.setVisibility(View.GONE);
            mTvPrice.setText(mContext.getString(R.string.string_yuan2, data.getPrice()));
            // Assigning the flags this way replaces all other paint flags with strike-through and
            // anti-alias.
            mTvPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvDiscount.setText(data.getDiscount());

            // This is an exact float comparison; with no discount, both the struck-through price
            // and the sale text are hidden.
            if (data.old_amount == data.amount) {
                mTvPrice.setVisibility(View.GONE);
                mTvDiscount.setVisibility(View.GONE);
            } else {
                mTvPrice.setVisibility(View.VISIBLE);
                mTvDiscount.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_vip_pay_price;
    }
}
