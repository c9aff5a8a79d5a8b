/*
 * Binds one score-ranking row below the podium. The row shows the place, the avatar, the resolved
 * nickname with VIP styling, the score with a unit suffix, the course title, and an icon that
 * IconTypes picks from the entry.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.IconTypes;
import refactor.business.rank.model.bean.FZRank;
import refactor.common.utils.ViewUtils2;
import refactor.common.baseUi.BaseViewHolder;
import refactor.service.db.dao.NicknameResolver;
import refactor.thirdParty.image.ImageLoader2;

public class FZRankScoreItemVH extends BaseViewHolder<FZRank.RankInfo> {

    @BindView(R.id.textRank)
    TextView textRank;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textSuports)
    TextView textSuports;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    FZRank.RankInfo rankInfo;

    @Override
    public void bindData(FZRank.RankInfo rankInfo, int position) {
        // A null entry returns before anything changes, leaving the row as it was. An entry with a
        // negative id is stored but hides the row as GONE.
        if (rankInfo == null) {
            return;
        }
        this.rankInfo = rankInfo;
        if (this.rankInfo.id < 0) {
            this.itemView.setVisibility(View.GONE);
            return;
        }
        this.itemView.setVisibility(View.VISIBLE);
        // the first three places are shown in the header
        textRank.setText((position + 4) + "");
        ImageLoader2.getInstance().display(this, imgAvatar, rankInfo.avatar, cn.galvetor.fltv.R.drawable.default_avatar, cn.galvetor.fltv.R.drawable.default_avatar);
        textSuports.setText(rankInfo.score + "分");
        textName.setText(NicknameResolver.getInstance().resolve(rankInfo.uid, rankInfo.nickname));
        textTitle.setText(rankInfo.course_title);
        // VIP here means is_vip of 1 or more, the same test the podium slots use.
        ViewUtils2.setVipStyle(textName, this.rankInfo.is_vip >= 1);

        IconTypes.setIcon(mImgIcon, rankInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_rank_score_item;
    }


}
