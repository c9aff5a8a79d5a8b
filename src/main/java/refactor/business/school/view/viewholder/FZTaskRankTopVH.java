/*
 * Shows the top three entries of a task ranking as a podium with avatar, name, score and VIP
 * badge. The list comes from the constructor or from setRanks, and bindData reads that field
 * rather than its argument. Each filled slot's layout is tagged with its rank, and a click on a
 * slot reads that tag to open the person's task detail for the stored taskId.
 */
package refactor.business.school.view.viewholder;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.school.model.bean.FZTaskRank;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoadListener;
import refactor.thirdParty.image.ImageLoader2;
import router.core.IntentRouter;

public class FZTaskRankTopVH extends BaseViewHolder<List<FZTaskRank>> {
    @BindView(R.id.tv_name1)        TextView mTvName1;
    @BindView(R.id.tv_score1)       TextView mTvScore1;
    @BindView(R.id.img_head1)       ImageView mImgHead1;
    @BindView(R.id.tv_name2)        TextView mTvName2;
    @BindView(R.id.tv_score2)       TextView mTvScore2;
    @BindView(R.id.img_head2)       ImageView mImgHead2;
    @BindView(R.id.tv_name3)        TextView mTvName3;
    @BindView(R.id.tv_score3)       TextView mTvScore3;
    @BindView(R.id.img_head3)       ImageView mImgHead3;
    @BindView(R.id.layout_rank_1)   LinearLayout mLayoutRank1;
    @BindView(R.id.layout_rank_2)   LinearLayout mLayoutRank2;
    @BindView(R.id.layout_rank_3)   LinearLayout mLayoutRank3;
    @BindView(R.id.img_vip_1)       ImageView mImgVip1;
    @BindView(R.id.img_vip_2)       ImageView mImgVip2;
    @BindView(R.id.img_vip_3)       ImageView mImgVip3;
    /**
     * Ranked entries in display order; index 0 fills slot 1, index 1 fills slot 2, index 2 fills
     * slot 3.
     */
    private List<FZTaskRank> ranks = null;
    private String taskId;

    public FZTaskRankTopVH(List<FZTaskRank> ranks, String taskId) {
        this.ranks = ranks;
        this.taskId = taskId;
    }

    /**
     * Only replaces the list; the new entries appear on the next bindData call.
     */
    public void setRanks(List<FZTaskRank> ranks) {
        this.ranks = ranks;
    }

    @Override
    public void bindData(List<FZTaskRank> object, int position) {
        ImageLoadListener imageLoader = ImageLoader2.getInstance();
        // These arrays are parallel by slot index, so index i reaches every view of podium slot i
        // + 1.
        TextView[] mTvNames = new TextView[]{mTvName1, mTvName2, mTvName3};
        TextView[] mTvScores = new TextView[]{mTvScore1, mTvScore2, mTvScore3};
        ImageView[] imgVips = new ImageView[]{mImgVip1, mImgVip2, mImgVip3};
        ImageView[] mImgHeads = new ImageView[]{mImgHead1, mImgHead2, mImgHead3};
        LinearLayout[] layouts = new LinearLayout[]{mLayoutRank1, mLayoutRank2, mLayoutRank3};
        for (int i = 0; i < 3; i++) {
            try {
                // A list shorter than three throws IndexOutOfBoundsException here for each missing
                // slot, and the catch handles it, e.g. two ranks fill slots 1 and 2 and hide slot
                // 3.
                FZTaskRank rank = ranks.get(i);
                layouts[i].setVisibility(View.VISIBLE);
                imageLoader.loadHeadImage(context, mImgHeads[i], rank.getHead());
                mTvNames[i].setText(rank.getName());
                // A VIP entry gets the c10 name color and a visible badge; a non-VIP entry keeps
                // whatever the layout or an earlier bind set.
                if (rank.isVip()) {
                    mTvNames[i].setTextColor(ContextCompat.getColor(context, R.color.c10));
                    imgVips[i].setVisibility(View.VISIBLE);
                }
                setScore(rank.getScore(), mTvScores[i]);
                // The tag is what onClick reads to find which person was tapped.
                layouts[i].setTag(rank);
            } catch (IndexOutOfBoundsException e) {
                // fewer than three ranks: hide the empty slot
                layouts[i].setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Same scheme for one podium label: a negative score shows "— —" at size f4; otherwise the
     * last character is sized f4 and the rest f1, e.g. a 4-character text gets f1 on characters
     * 0–2.
     */
    private void setScore(int score, TextView view) {
        if (score < 0) {
            view.setText(context.getString(R.string.string_score, "— —"), TextView.BufferType.SPANNABLE);
            Spannable spannable1 = (Spannable) view.getText();
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.f4));
            spannable1.setSpan(sizeSpan1, 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            view.setText(context.getString(R.string.score, score), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) view.getText();
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.f1));
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.f4));
            spannable.setSpan(sizeSpan1, 0, spannable.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(sizeSpan2, spannable.length() - 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_task_rank_top;
    }

    @OnClick({R.id.layout_rank_1, R.id.layout_rank_2, R.id.layout_rank_3})
    public void onClick(View view) {
        // A slot that was never filled has no tag, so the click does nothing.
        FZTaskRank rank = (FZTaskRank) view.getTag();
        if (rank != null) {
            context.startActivity(IntentRouter.create(FZIntentCreator.class)
                    .personTaskDetailActivity(context, rank.uid, taskId, rank.nickname));
        }
    }
}
