/*
 * Shows one redeemed code as a list row with its cover image, description, code text and a
 * dot-separated date. findView binds the annotated fields through ButterKnife. updateView then
 * casts the row item to FZRedeem and fills those fields, so it relies on findView having run
 * first.
 */
package com.fz.childmodule.mine.cdkey;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZTimeUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 *  function: 兑换券激活后的视图
 */
public class FZCdKeyActivateVH extends BaseViewHolder {
    @BindView(R2.id.img_cover)
    public ImageView imgCover;
    @BindView(R2.id.tv_cdkey_title)
    public TextView tvCdkeyTitle;
    @BindView(R2.id.tv_cdkey_id)
    public TextView tvCdkeyId;
    @BindView(R2.id.tvExpirationDate)
    public TextView tvExpirationDate;

    /**
     * Formats milliseconds as a four-digit year, two-digit month and two-digit day joined by dots.
     * Each holder keeps its own instance.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_view_cdkey_activate;
    }

    @Override
    public void findView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void updateView(Object item, int position) {
        // The cast comes before the null check, so any non-FZRedeem item throws. A null item
        // returns early and leaves the views showing whatever they held before.
        FZRedeem redeem = (FZRedeem)item;
        if (null == redeem) {
            return;
        }
        ChildImageLoader.getInstance().loadImage(mContext, imgCover, redeem.pic);
        tvCdkeyTitle.setText(redeem.description);
        CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf(""), redeem.code, tvCdkeyId);
        // exchange_time goes through FZTimeUtils.toMillis before formatting rather than being used
        // as milliseconds directly. The leading "" only turns the result into a String.
        tvExpirationDate.setText("" + dateFormat.format(FZTimeUtils.toMillis(redeem.exchange_time)));
    }
}
