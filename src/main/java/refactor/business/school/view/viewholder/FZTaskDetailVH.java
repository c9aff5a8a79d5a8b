/*
 * Binds one course card in a task: cover image, name, VIP tag, score, and either a completion time
 * or a completed count with an action button. The constructor flag chooses between these two
 * modes. In the button mode, the button's label and style follow isCompleted and isFinish.
 * Clicking the button opens the course through Navigator, passing the source name and id last
 * given to setSource, which stay null if setSource was never called.
 */
package refactor.business.school.view.viewholder;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.navigation.Navigator;

import refactor.business.school.model.bean.FZTaskDetail;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader2;

public class FZTaskDetailVH extends BaseViewHolder<FZTaskDetail> {
    @BindView(R.id.img_cover)       ImageView mImgCover;
    @BindView(R.id.tv_completed)    TextView mTvCompleted;
    @BindView(R.id.tv_score)        TextView mTvScore;
    @BindView(R.id.view_line)       View mViewLine;
    @BindView(R.id.tv_name)         TextView mTvName;
    @BindView(R.id.tv_tag)          TextView mTvTag;
    @BindView(R.id.tv_do)           TextView mTvDo;
    /**
     * Fixed at construction; when true the card shows the completion time and never shows the
     * action button.
     */
    private boolean showCompleteTime = false;
    private String sourceName;
    private String sourceId;

    public FZTaskDetailVH(boolean showCompleteTime) {
        this.showCompleteTime = showCompleteTime;
    }

    public void setSource(String sourceName, String sourceId) {
        this.sourceName = sourceName;
        this.sourceId = sourceId;
    }

    @Override
    public void bindData(final FZTaskDetail object, int position) {
        mTvTag.setVisibility(object.isVip() ? View.VISIBLE : View.GONE);
        if (position == 0) {
            // The separator above a card is hidden only for the first card.
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        ImageLoader2.getInstance().loadImage(context, mImgCover, object.getCover());
        mTvName.setText(object.getName());
        // setScore always makes the score visible, so the not-completed branch below must run
        // after it to hide the score again.
        setScore(object.getScore());
        if (showCompleteTime) {
            mTvCompleted.setText(object.getCompleteTime());
            mTvDo.setVisibility(View.GONE);
        } else {
            mTvCompleted.setText(context.getString(R.string.completed_count, object.getCompletedCount()));
            mTvDo.setVisibility(View.VISIBLE);
            // Completed and finished hides the button; completed but not finished offers a
            // resubmit in white.
            if (object.isCompleted()) {
                if (object.isFinish()) {
                    mTvDo.setVisibility(View.GONE);
                } else {
                    mTvDo.setText(R.string.resubmit);
                    mTvDo.setTextColor(ContextCompat.getColor(context, R.color.c4));
                    mTvDo.setBackgroundResource(R.drawable.bg_corner4dp_white);
                }
            } else {
                // Not completed: the score is hidden, and the button offers a fill-in in white if
                // isFinish holds, otherwise a green dubbing button with white text.
                mTvScore.setVisibility(View.GONE);
                if (object.isFinish()) {
                    mTvDo.setText(R.string.fill_task);
                    mTvDo.setTextColor(ContextCompat.getColor(context, R.color.c4));
                    mTvDo.setBackgroundResource(R.drawable.bg_corner4dp_white);
                } else {
                    mTvDo.setText(R.string.open_sign_go_dubbing);
                    mTvDo.setTextColor(Color.WHITE);
                    mTvDo.setBackgroundResource(R.drawable.bg_corner4dp_green);
                }
            }
        }

        // A new listener is set on every bind, so a recycled holder opens the course of the item
        // it currently shows.
        mTvDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // course_id must be a decimal long string; any other value makes parseLong throw a
                // NumberFormatException.
                Navigator.getInstance().openCourse(context, Long.parseLong(object.course_id),
                        sourceName, sourceId);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_task_detail;
    }

    /**
     * A negative score shows the "— —" placeholder with one f4 size span over the whole text.
     * Otherwise the last character gets the f4 size and everything before it gets f1, e.g. a
     * 3-character text gets f1 on characters 0–1 and f4 on character 2.
     */
    private void setScore(int score) {
        mTvScore.setVisibility(View.VISIBLE);
        if (score < 0){
            mTvScore.setText(context.getString(R.string.string_score, "— —"), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) mTvScore.getText();
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.f4));
            spannable.setSpan(sizeSpan1, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            mTvScore.setText(context.getString(R.string.score, score), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) mTvScore.getText();
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.f1));
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.f4));
            spannable.setSpan(sizeSpan1, 0, spannable.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(sizeSpan2, spannable.length() - 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
