/*
 * Shows one of the top three ranked users in the leaderboard header. The place number is fixed at
 * construction. initView uses it to set the place badge's text and background, and for place 1 it
 * enlarges the avatar to 96 dp square and drops the VIP icon's top margin. bindData then fills the
 * name, avatar, star total, sign count and VIP marking from an FZLCRank, or makes the item
 * INVISIBLE when the rank is null.
 */
package refactor.business.liveCourse.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.business.liveCourse.model.bean.FZLCRank;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.ResUtil;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader2;

public class FZLCRankHeaderItemVH extends BaseViewHolder<FZLCRank> {

    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.textRank)
    TextView textRank;
    @BindView(R.id.textStars)
    TextView textStars;
    @BindView(R.id.textRankValue)
    TextView textRankValue;
    @BindView(R.id.imgVip)
    ImageView imgVip;
    @BindView(R.id.layout_star)
    View mLayoutStar;
    /**
     * Place shown by this item. Only 1, 2 and 3 get a badge; any other value leaves the badge as
     * the layout defines it.
     */
    int rankType;
    FZLCRank rank;

    public FZLCRankHeaderItemVH(int rankType) {
        this.rankType = rankType;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Runs after super.initView so that the bound imgVip and imgAvatar exist. Their layout
        // params are cast to RelativeLayout.LayoutParams, so both views must sit in a
        // RelativeLayout.
        if (rankType == 1) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgVip.getLayoutParams();
            lp.topMargin = 0;
            imgVip.setLayoutParams(lp);
            lp = (RelativeLayout.LayoutParams) imgAvatar.getLayoutParams();
            lp.width = DensityUtil.dp2px(context, 96);
            lp.height = lp.width;
            imgAvatar.setLayoutParams(lp);
        }
        switch (rankType) {
        case 1:
            textRankValue.setText("1");
            textRankValue.setBackgroundResource(R.drawable.fz_bg_rank_1);
            break;
        case 2:
            textRankValue.setText("2");
            textRankValue.setBackgroundResource(R.drawable.fz_bg_rank_2);
            break;
        case 3:
            textRankValue.setText("3");
            textRankValue.setBackgroundResource(R.drawable.fz_bg_rank_3);
            break;
        }
    }

    /**
     * Same as bindData with the arguments swapped. Nothing here reads the position.
     */
    public void bindRank(int position, FZLCRank rank) {
        bindData(rank, position);
    }

    @Override
    public void bindData(FZLCRank rank, int position) {
        // Stored before the null check, so the field always holds the last rank passed in,
        // including null.
        this.rank = rank;
        if (rank != null) {
            mLayoutStar.setVisibility(View.VISIBLE);
            rootView.setVisibility(View.VISIBLE);
            textName.setText(rank.nickname);
            ImageLoader2.getInstance().load(this, imgAvatar, rank.avatar, cn.galvetor.fltv.R.drawable.default_avatar, cn.galvetor.fltv.R.drawable.default_avatar);
            textStars.setText(rank.total_stars);
            textRank.setText(rank.sign_num);
            // is_vip is parsed as an integer, and any value of 1 or more counts as VIP. For
            // example, "2" shows the icon and the c10 name color, while "0" hides the icon but
            // keeps its space and uses c3. A non-numeric value throws NumberFormatException.
            imgVip.setVisibility(Integer.parseInt(rank.is_vip) >= 1 ? View.VISIBLE : View.INVISIBLE);
            textName.setTextColor(Integer.parseInt(rank.is_vip) >= 1 ? ResUtil.getColor(R.color.c10) : ResUtil.getColor(R.color.c3));
        } else {
            // INVISIBLE keeps the item's width, so the other places stay where they are in the
            // row.
            rootView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_rank_header_item;
    }

    @OnClick({R.id.imgAvatar, R.id.textRank})
    public void onClick(View view) {
        // Clicks on these views trigger no action.
        switch (view.getId()) {
        default:
            break;
        }
    }
}
