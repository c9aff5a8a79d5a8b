/*
 * Fills one list row with a strategy album: its cover, a tag, its title and its formatted creation
 * time. The ButterKnife annotations inject the views, and updateView runs for each bound position,
 * so every branch sets both possible states and a recycled row never keeps an old value.
 */
package refactor.business.strategy.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welvonor.publicutils.date.TimeFormatUtils;
import com.prilavex.child.peiyin.R;

import refactor.business.strategy.model.bean.FZStrategyInfo;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader2;

public class FZMyStrategyVH extends BaseViewHolder<FZStrategyInfo> {

    @BindView(R.id.img_strategy_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_strategy_title)
    TextView mTvTitle;
    @BindView(R.id.tv_strategy_time)
    TextView mTvTime;
    @BindView(R.id.view_line)
    View mLine;


    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_strategy;
    }

    @Override
    public void updateView(FZStrategyInfo item, int position) {
        if(item == null)
            return;

        // The first row hides its divider so lines appear only between rows; every other position
        // must set it back to visible, because a recycled holder keeps whatever visibility it had
        // before.
        if(position == 0)
            mLine.setVisibility(View.GONE);
        else
            mLine.setVisibility(View.VISIBLE);

        ImageLoader2.getInstance().loadImage(mContext, mImgCover, item.pic);

        // VIP albums get background color c11 and the VIP album label; all other albums get c1 and
        // the plain album label.
        if(item.isVip()) {
            mTvTag.setBackgroundResource(R.color.c11);
            mTvTag.setText(R.string.vip_course_album);
        } else {
            mTvTag.setBackgroundResource(R.color.c1);
            mTvTag.setText(R.string.course_album);
        }

        mTvTitle.setText(item.album_title);
        mTvTime.setText(TimeFormatUtils.formatTime(item.create_time));
    }
}
