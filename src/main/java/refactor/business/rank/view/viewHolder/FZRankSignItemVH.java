/*
 * Fills one row of a day-count ranking list that starts below the top three. initView caps the
 * name width from the screen size. updateView then hides rows that carry a negative id, or fills
 * rank, avatar, day count, name and VIP style for visible rows. The same holder can be rebound, so
 * updateView sets visibility in both branches.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.IconTypes;
import refactor.business.rank.model.bean.FZRank;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.ViewUtils2;
import refactor.service.db.dao.NicknameResolver;
import refactor.thirdParty.image.ImageLoader2;

public class FZRankSignItemVH extends BaseViewHolder<FZRank.RankInfo> {

    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.textName)
    TextView textName;

    @BindView(R.id.textSuports)
    TextView textSuports;
    @BindView(R.id.textRank)
    TextView textRank;

    @BindView(R.id.img_icon)
    ImageView mImgIcon;

    FZRank.RankInfo rankInfo;

    @Override
    public void initView(View view) {
        super.initView(view);
        // The name may use the screen width minus 180dp. For example, a 1080px screen at 3x
        // density gives 1080 - 540 = 540px.
        int width = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 180);
        textName.setMaxWidth(width);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_view_rank_clock_item;
    }

    @Override
    public void updateView(FZRank.RankInfo rankInfo, int p) {
        // A null item leaves the row showing whatever it was last bound to.
        if (rankInfo == null) return;
        this.rankInfo = rankInfo;

        // A negative id marks a row that takes no space. VISIBLE is set again in the other branch
        // because a recycled row may have been hidden before.
        if (this.rankInfo.id < 0) {
            rootView.setVisibility(View.GONE);
            return;
        } else {
            rootView.setVisibility(View.VISIBLE);
        }

        // list position 0 is rank 4
        int pos = p + 4;
        // For example, adapter position 2 shows "6".
        textRank.setText(pos + "");
        ImageLoader2.getInstance().loadImage(this, imgAvatar, rankInfo.avatar,
                cn.galvetor.fltv.R.drawable.default_avatar, cn.galvetor.fltv.R.drawable.default_avatar);
        // Shows the day count followed by a fixed suffix.
        textSuports.setText(rankInfo.day + "天");
        textName.setText(NicknameResolver.getInstance().getDisplayName(rankInfo.uid, rankInfo.nickname));
        // Any is_vip of 1 or more turns on the VIP name style.
        ViewUtils2.setVipStyle(textName, rankInfo.is_vip>=1);

        IconTypes.showIcon(mImgIcon, rankInfo);
    }
}
