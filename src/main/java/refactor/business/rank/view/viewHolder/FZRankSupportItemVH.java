/*
 * Fills one row of a support-count ranking list that starts below the top three, and lets the user
 * toggle support on that row. updateView stores the bound item and shows rank, avatar, count,
 * name, course title and selected state. A click on the count flips the item's is_support and
 * supports fields in place. It then reports the new state through SupportListener and redraws the
 * count without waiting for any reply.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.business.IconTypes;
import refactor.business.rank.model.bean.FZRank;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.ViewUtils2;
import refactor.service.db.dao.NicknameResolver;
import refactor.thirdParty.image.ImageLoader2;

public class FZRankSupportItemVH extends BaseViewHolder<FZRank.RankInfo> {

    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.textName)
    TextView textName;

    @BindView(R.id.textSuports)
    TextView textSuports;
    @BindView(R.id.textRank)
    TextView textRank;
    @BindView(R.id.textTitle)
    TextView textTitle;

    @BindView(R.id.img_icon)
    ImageView mImgIcon;

    /**
     * The last item bound. onClick changes this same object, so the adapter's data reflects the
     * toggle.
     */
    FZRank.RankInfo rankInfo;

    /**
     * Clicks on the count do nothing when this is null.
     */
    SupportListener listener;

    public FZRankSupportItemVH(SupportListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_view_rank_suport_item;
    }

    @Override
    public void updateView(FZRank.RankInfo rankInfo, int p) {
        if (rankInfo == null) return;
        this.rankInfo = rankInfo;

        // A negative id hides the row. VISIBLE is restored otherwise, because holders are reused.
        if (this.rankInfo.id < 0) {
            rootView.setVisibility(View.GONE);
            return;
        }else{
            rootView.setVisibility(View.VISIBLE);
        }

        // list position 0 is rank 4
        int pos = p + 4;
        // For example, adapter position 0 shows "4".
        textRank.setText(pos + "");
        ImageLoader2.getInstance().loadImage(this, imgAvatar, rankInfo.avatar,
                cn.galvetor.fltv.R.drawable.default_avatar, cn.galvetor.fltv.R.drawable.default_avatar);
        textSuports.setText(rankInfo.supports + "");
        // The selected state of the count view shows whether the current user already supports
        // this entry (is_support >= 1).
        textSuports.setSelected(rankInfo.is_support >= 1);
        textName.setText(NicknameResolver.getInstance().getDisplayName(rankInfo.uid, rankInfo.nickname));
        textTitle.setText(rankInfo.course_title);
        // Stores a fixed tag string on the name view for whatever reads view tags later.
        textName.setTag("排行榜");
        // Any is_vip of 1 or more turns on the VIP name style.
        ViewUtils2.setVipStyle(textName, rankInfo.is_vip>=1);
        if (rankInfo.is_support >= 1) {
            textSuports.setSelected(true);
        } else {
            textSuports.setSelected(false);
        }

        IconTypes.showIcon(mImgIcon, rankInfo);
    }

    /**
     * Toggles support on the bound item before the listener is told. For example, supports 10 with
     * is_support 0 becomes is_support 1 and supports 11. The listener then receives (show_id, uid,
     * 1) and the count shows "11" as selected. A second click reverts to 0 and 10.
     */
    @OnClick({R.id.textSuports})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textSuports:
                if (listener != null) {
                    if (rankInfo.is_support >= 1) {
                        rankInfo.is_support = 0;
                        rankInfo.supports--;
                    } else {
                        rankInfo.is_support = 1;
                        rankInfo.supports++;
                    }
                    listener.onSupport(rankInfo.show_id, rankInfo.uid, rankInfo.is_support);
                    textSuports.setText(rankInfo.supports + "");
                    textSuports.setSelected(rankInfo.is_support>=1);
                }
                break;
        }
    }

    /**
     * Receives the new support state after each toggle: 1 for supported, 0 for withdrawn.
     */
    public interface SupportListener {
        void onSupport(int showId, int uid, int support);
    }
}
