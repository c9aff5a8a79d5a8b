/*
 * Renders one podium slot (first, second or third place) above a ranking list and handles taps on
 * it. The place is fixed when the holder is built. initView sizes the slot for that place and
 * paints its badge. bindData fills in the name, the avatar and a value whose form depends on
 * rankType: 0 shows supports with a praise icon, 1 a score, 2 days and 3 a school's show count.
 * Tapping the value toggles a support on type 0 and reports it to the shared SupportListener, and
 * tapping the avatar opens a user, dubbing or school page.
 */
package refactor.business.rank.view.viewHolder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.dubbingart.HotRankInfoActivity;

import refactor.business.login.LoginManager;
import refactor.business.me.person_home.FZPersonHomeActivity;
import refactor.business.rank.model.bean.FZRank;
import refactor.business.school.activity.FZSchoolShowsActivity;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.ResUtil;
import refactor.common.baseUi.BaseViewHolder;
import refactor.service.db.dao.NicknameResolver;
import refactor.thirdParty.image.ImageLoader2;

public class FZRankHeaderItemVH extends BaseViewHolder<FZRank.RankInfo> {

    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.tv_rank)
    TextView textRank;
    @BindView(R.id.textRankValue)
    TextView textRankValue;
    @BindView(R.id.imgVip)
    ImageView imgVip;

    /**
     * Last bound entry, read by the click handlers. toggleSupport changes it in place, so the
     * caller's object also gets the new support state.
     */
    FZRank.RankInfo rankInfo;
    /**
     * Set at construction and replaced on every bindRankInfo call, so the branches below follow
     * the latest type.
     */
    int rankType;
    /**
     * Place on the podium, 1 to 3. It never changes after construction, and any other value leaves
     * the badge text unset.
     */
    int rankPosition;
    int schoolFrom;
    FZRankSupportItemVH.SupportListener supportListener;

    public FZRankHeaderItemVH(int rankType, int rankPosition, FZRankSupportItemVH.SupportListener supportListener) {
        this.rankType = rankType;
        this.rankPosition = rankPosition;
        this.supportListener = supportListener;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Only first place gets the enlarged 96 dp square avatar and a zero top margin on the VIP
        // mark. The other places keep the sizes from the layout.
        if (rankPosition == 1) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgVip.getLayoutParams();
            params.topMargin = 0;
            imgVip.setLayoutParams(params);
            params = (RelativeLayout.LayoutParams) imgAvatar.getLayoutParams();
            params.width = DensityUtil.dp2px(context, 96);
            params.height = params.width;
            imgAvatar.setLayoutParams(params);
        }
        switch (rankPosition) {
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
            default:
                break;
        }
    }

    public void bindRankInfo(FZRank.RankInfo rankInfo, int rankType, int position) {
        this.rankType = rankType;
        bindData(rankInfo, position);
    }

    @Override
    public void bindData(FZRank.RankInfo rankInfo, int position) {
        this.rankInfo = rankInfo;
        if (this.rankInfo != null) {
            this.itemView.setVisibility(View.VISIBLE);
            textRank.setVisibility(View.VISIBLE);
            // School lists have no avatars, so fixed place artwork is shown instead. Any place
            // other than 1 or 2 gets the third-place image.
            if (rankType == 3) {
                if (rankPosition == 1) {
                    imgAvatar.setImageResource(R.drawable.rank_img_no1);
                } else if (rankPosition == 2) {
                    imgAvatar.setImageResource(R.drawable.rank_img_no2);
                } else {
                    imgAvatar.setImageResource(R.drawable.rank_img_no3);
                }
                this.textName.setText(this.rankInfo.school_name);
            } else {
                this.textName.setText(NicknameResolver.getInstance().resolve(this.rankInfo.uid, this.rankInfo.nickname));
                ImageLoader2.getInstance().display(this, imgAvatar, this.rankInfo.avatar, R.drawable.img_default_avatar, R.drawable.img_default_avatar);
            }
            // An is_vip of 1 or more counts as VIP. INVISIBLE keeps the mark's space, so the name
            // does not shift between VIP and non-VIP entries.
            imgVip.setVisibility(this.rankInfo.is_vip >= 1 ? View.VISIBLE : View.INVISIBLE);
            this.textName.setTextColor(this.rankInfo.is_vip >= 1 ? ResUtil.getColor(R.color.c10) : ResUtil.getColor(R.color.c3));
            switch (rankType) {
                case 0:
                    textRank.setText(this.rankInfo.supports + "");
                    textRank.setSelected(this.rankInfo.is_support >= 1);
                    // setCompoundDrawables draws with the bounds it is given, and a freshly loaded
                    // drawable has empty bounds, so they are set to its minimum size first.
                    Drawable drawable = context.getResources().getDrawable(R.drawable.btn_praise_selector);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textRank.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 1:
                    // The other types clear the icon because rankType can change between binds,
                    // and a praise icon from an earlier type-0 bind would otherwise stay.
                    textRank.setCompoundDrawables(null, null, null, null);
                    textRank.setText(this.rankInfo.score + "分");
                    break;
                case 2:
                    textRank.setCompoundDrawables(null, null, null, null);
                    textRank.setText(this.rankInfo.day + "天");
                    break;
                case 3:
                    textRank.setCompoundDrawables(null, null, null, null);
                    textRank.setText(this.rankInfo.shows + "");
                    break;
                default:
                    break;
            }
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's width, so the remaining places
            // stay in position when the list has fewer than three entries.
            this.itemView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_rank_header_item;
    }

    @OnClick({R.id.imgAvatar, R.id.tv_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rank:
                toggleSupport();
                break;
            case R.id.imgAvatar:
                if (this.rankInfo != null && rankType != 3) {
                    this.openRankDetail(this.rankInfo.uid, rankInfo.show_id);
                }
                if (this.rankInfo != null && rankType == 3) {
                    context.startActivity(FZSchoolShowsActivity.createIntent(context,rankInfo.school_id + "",rankInfo.school_name,schoolFrom));
                }
                break;
        }
    }

    /**
     * Changes the count locally before telling the listener. For example, 10 supports with
     * is_support 0 becomes 11 with 1, and a second tap returns to 10 and 0. Nothing happens unless
     * the type is 0, an entry and a listener exist and a user is logged in. A logged-out tap
     * returns silently.
     */
    private void toggleSupport() {
        if (rankType == 0 && rankInfo != null && supportListener != null) {
            if (LoginManager.getInstance().isNotLogin()) {
                return;
            }
            if (rankInfo.is_support >= 1) {
                rankInfo.is_support = 0;
                rankInfo.supports--;
            } else {
                rankInfo.is_support = 1;
                rankInfo.supports++;
            }
            supportListener.onSupport(rankInfo.show_id, rankInfo.uid, rankInfo.is_support);
            textRank.setText(rankInfo != null ? rankInfo.supports + "" : "");
            textRank.setSelected(rankInfo.is_support >= 1);
        }
    }

    /**
     * Type 2 opens the user's home page by uid. Every other non-school type opens the dubbing
     * detail for the show id.
     */
    private void openRankDetail(int uid, int showId) {
        if (rankType == 2) {
            context.startActivity(FZPersonHomeActivity.createIntent(context, uid + ""));
        } else {
            context.startActivity(HotRankInfoActivity.createIntentForDubbing(context, showId, 0));
        }
    }

    /**
     * Read only by the type-3 avatar tap. It stays 0 until this is called.
     */
    public void setSchoolFrom(int schoolFrom) {
        this.schoolFrom = schoolFrom;
    }
}
