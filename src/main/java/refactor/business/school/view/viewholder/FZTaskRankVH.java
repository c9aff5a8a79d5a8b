/*
 * Binds one row of a task ranking list: rank number, avatar, name with VIP styling, completion
 * time and score. The first row shows a shadow unless setHideShadow(true) was called, and it omits
 * the separator line that later rows show.
 */
package refactor.business.school.view.viewholder;

import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.school.model.bean.FZTaskRank;
import refactor.common.utils.ViewUtils2;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader2;

public class FZTaskRankVH extends BaseViewHolder<FZTaskRank> {
    @BindView(R.id.tv_rank)         TextView mTvRank;
    @BindView(R.id.img_head)        ImageView mImgHead;
    @BindView(R.id.tv_name)         TextView  mTvName;
    @BindView(R.id.tv_time)         TextView mTvTime;
    @BindView(R.id.tv_score)        TextView mTvScore;
    @BindView(R.id.view_line)       View mViewLine;
    @BindView(R.id.view_shadow)     View mViewShadow;
    /**
     * When true, the shadow stays hidden on every row; otherwise only position 0 shows it.
     */
    private boolean hideShadow = false;

    public FZTaskRankVH() {
    }

    public void setHideShadow(boolean hideShadow){
        this.hideShadow = hideShadow;
    }

    @Override
    public void bindData(FZTaskRank object, int position) {
        if(hideShadow){
            mViewShadow.setVisibility(View.GONE);
        }else {
            mViewShadow.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }
        // The separator is hidden on the first row and shown on all others.
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mTvRank.setText(String.valueOf(object.getRank()));
        mTvTime.setText(context.getString(R.string.completed_time, object.getTime()));
        mTvName.setText(object.getName());
        ViewUtils2.setVipStyle(mTvName, object.isVip());
        // A negative score shows the "— —" placeholder at size f4 across the whole text.
        if (object.getScore() < 0){
            mTvScore.setText(context.getString(R.string.string_score, "— —"), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) mTvScore.getText();
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.f4));
            spannable.setSpan(sizeSpan1, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            // Otherwise the text is split by size: f1 up to the last character and f4 on the last,
            // e.g. a 3-character text gets f1 on characters 0–1.
            mTvScore.setText(context.getString(R.string.score, object.getScore()), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) mTvScore.getText();
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.f1));
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.f4));
            spannable.setSpan(sizeSpan1, 0, spannable.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(sizeSpan2, spannable.length() - 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ImageLoader2.getInstance().loadHeadImage(context, mImgHead, object.getHead());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_task_rank;
    }
}
