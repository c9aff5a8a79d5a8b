/*
 * Shows the signed-in user's own standing in a strip pinned to the bottom of a ranking screen.
 * addToLayout inflates and places the strip. bindTopInfo stores the rankType, which bindData and
 * onClick both branch on. When the user holds a rank, the strip shows their value in the form used
 * by that list type. Otherwise it shows an action button whose label and destination depend on the
 * type and on VIP state. The avatar always comes from the logged-in user's info, not from TopInfo.
 */
package refactor.business.rank.view.viewHolder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.dubbingart.HotRankInfoActivity;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.activity.setting.PersonInfoActivity;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.login.LoginManager;
import refactor.business.rank.model.bean.FZRank;
import refactor.business.rank.view.FZRankFragment;
import refactor.common.Analytics;
import refactor.common.utils.DensityUtil;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader2;

public class FZRankMyVH extends BaseViewHolder<FZRank.TopInfo> {

    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.textTip)
    TextView textTip;
    @BindView(R.id.textMsg)
    TextView textMsg;
    @BindView(R.id.textAction)
    TextView textAction;

    FZRank.TopInfo topInfo;
    int rankType;
    /**
     * Used so that the VIP payment screen is started for a result through the fragment, and the
     * result returns to it.
     */
    FZRankFragment fragment;

    public FZRankMyVH(FZRankFragment fragment) {
        this.fragment = fragment;
    }

    public void bindTopInfo(FZRank.TopInfo topInfo, int rankType, int position) {
        this.rankType = rankType;
        bindData(topInfo, position);
    }

    @Override
    public void bindData(FZRank.TopInfo topInfo, int position) {
        // A null entry or a logged-out user hides the strip as GONE, so it takes no space.
        if (topInfo == null) {
            hideLayout();
            return;
        }
        this.topInfo = topInfo;
        if (LoginManager.getInstance().isNotLogin()) {
            hideLayout();
        } else {
            if (this.topInfo == null) {
                hideLayout();
            } else {
                showLayout();
                ImageLoader2.getInstance().display(this, imgAvatar, LoginManager.getInstance().getUserInfo().avatar, R.drawable.img_default_avatar, R.drawable.img_default_avatar);
                textTip.setText(this.topInfo.tips + "");
                // On the school list, a profile without a school overrides any rank and shows the
                // add-school action. onClick repeats the same test, so that button opens
                // PersonInfoActivity.
                if (rankType == 3 && TextUtils.isEmpty(LoginManager.getInstance().getUserInfo().school_str)) {
                    textAction.setVisibility(View.VISIBLE);
                    textMsg.setVisibility(View.GONE);
                    textAction.setText(context.getString(R.string.go_add_school));
                } else {
                    // A ranking of 0 or less means the user is not on this list, so the action
                    // button replaces the message.
                    if (this.topInfo.ranking > 0) {
                        textAction.setVisibility(View.GONE);
                        textMsg.setVisibility(View.VISIBLE);
                    } else {
                        textAction.setVisibility(View.VISIBLE);
                        textMsg.setVisibility(View.GONE);
                    }
                    if (this.topInfo.ranking > 0) {
                        // Stays null for every type but 0, so the call below also clears a praise
                        // icon left over from an earlier type-0 bind.
                        Drawable drawable = null;
                        switch (rankType) {
                            case 1:
                                textMsg.setText(this.topInfo.ranking_value + "分");
                                break;
                            case 2:
                                textMsg.setText(this.topInfo.ranking_value + "天");
                                break;
                            case 3:
                                // Schools show the place itself rather than ranking_value. For
                                // example, a ranking of 5 gives 第5名.
                                textMsg.setText("第" + this.topInfo.ranking + "名");
                                break;
                            case 0:
                                textMsg.setText(this.topInfo.ranking_value + "");
                                drawable = context.getResources().getDrawable(R.drawable.btn_praise_selector);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                break;
                            default:
                                break;
                        }
                        textMsg.setCompoundDrawables(null, drawable, null, null);
                    } else {
                        // Type 1 offers dubbing to VIP users and VIP sign-up to everyone else.
                        // onClick makes the same is_vip choice.
                        switch (rankType) {
                            case 3:
                            case 0:
                                textAction.setText(context.getString(R.string.btn_text_go_dubbing));
                                break;
                            case 2:
                                textAction.setText(context.getString(R.string.rank_go_sign));
                                break;
                            case 1:
                                if (this.topInfo.is_vip >= 1) {
                                    textAction.setText(context.getString(R.string.btn_text_go_dubbing));
                                } else {
                                    textAction.setText(context.getString(R.string.sign_vip));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_rank_my;
    }

    /**
     * Inflates the strip without a parent and adds it at full width, 60 dp tall and aligned to the
     * layout's bottom. bindData relies on the item view set here.
     */
    public void addToLayout(RelativeLayout layout) {
        View view = LayoutInflater.from(layout.getContext()).inflate(getLayoutId(), null);
        setItemView(view);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(layout.getContext(), 60));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(view, params);
    }

    @OnClick({R.id.textAction, R.id.imgAvatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textAction:
                // Destinations match the labels set in bindData. A missing school opens the
                // profile screen, and the days list and the supports list open MainActivity with
                // 11. The score list starts VIP payment with request code 1032 when topInfo is not
                // VIP, and otherwise opens MainActivity. A null topInfo on the score list also
                // goes to MainActivity.
                if (rankType == 3 && TextUtils.isEmpty(LoginManager.getInstance().getUserInfo().school_str)) {
                    context.startActivity(PersonInfoActivity.createIntent(context));
                } else {
                    if (rankType == 2) {
                        context.startActivity(MainActivity.newIntent(context, 11));
                        Analytics.trackEvent("home_rankings_scholars_go_daka");
                    } else if (rankType == 1) {
                        if (topInfo != null && topInfo.is_vip <= 0) {
                            Analytics.trackEvent("home_rankings_high_scores_be_VIP");
                            fragment.startActivityForResult(IntentRouter.create(FZIntentCreator.class).vipPayActivity(context), 1032);
                        } else {
                            context.startActivity(MainActivity.newIntent(context, 11));
                        }
                    } else {
                        context.startActivity(MainActivity.newIntent(context, 11));
                        Analytics.trackEvent("home_rankings_hot_go_dubbing");
                    }
                }
                break;
            case R.id.imgAvatar:
                // Only the supports list, with a user who holds a rank, opens that user's dubbing
                // detail. Any other avatar tap does nothing.
                if (rankType == 0 && topInfo != null && topInfo.ranking > 0) {
                    context.startActivity(HotRankInfoActivity.createIntentForDubbing(context, topInfo.show_id, 0));
                }
                break;
        }
    }

    public void showLayout() {
        this.itemView.setVisibility(View.VISIBLE);
    }

    public void hideLayout() {
        this.itemView.setVisibility(View.GONE);
    }
}
