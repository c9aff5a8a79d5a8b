/*
 * Fills the dubbing score result view with the total score plus accuracy, fluency and integrity,
 * each shown as a number and as a star count of score divided by ten. A total under 60 replaces
 * the numbers with dashes and shows a striving image. Otherwise ScoreViewHelper shows the total,
 * and after the next layout pass the background image is lined up with the content and set
 * spinning. When isOnlyTotalScore is set, the side scores are hidden and the content is centred.
 */
package refactor.business.dub.view.viewholder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.dub.model.FZDubScoreResult;
import refactor.business.dub.view.ScoreViewHelper;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.FZRatingBar;

public class FZDubScoreResultVH extends BaseViewHolder<FZDubScoreResult> {

    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;

    @BindView(R.id.tv_total_score_text)
    TextView mTvTotalScoreText;

    @BindView(R.id.img_score_bg)
    ImageView mImgScoreBg;

    @BindView(R.id.pb_fluency)
    FZRatingBar mPbFluency;

    @BindView(R.id.tv_fluency)
    TextView mTvFluency;

    @BindView(R.id.pb_accuracy)
    FZRatingBar mPbAccuracy;

    @BindView(R.id.tv_accuracy)
    TextView mTvAccuracy;

    @BindView(R.id.pb_integrity)
    FZRatingBar mPbIntegrity;

    @BindView(R.id.tv_integrity)
    TextView mTvIntegrity;

    @BindView(R.id.layout_other)
    LinearLayout mLayoutOther;

    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;


    @Override
    public void bindData(FZDubScoreResult dubScoreResult, int position) {
        // Only-total mode hides the detail block and makes the content wrap and centre; the cast
        // requires the content's parent to be a FrameLayout, otherwise it throws.
        if (dubScoreResult.isOnlyTotalScore) {
            mLayoutOther.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) mLayoutContent.getLayoutParams();
            layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParam.gravity = Gravity.CENTER_HORIZONTAL;
            mLayoutContent.setLayoutParams(layoutParam);
        }

        mTvAccuracy.setText(String.valueOf(dubScoreResult.accuracy));
        mPbAccuracy.setCountSelected(toStarCount(dubScoreResult.accuracy));
        mTvFluency.setText(String.valueOf(dubScoreResult.fluency));
        mPbFluency.setCountSelected(toStarCount(dubScoreResult.fluency));
        mTvIntegrity.setText(String.valueOf(dubScoreResult.integrity));
        mPbIntegrity.setCountSelected(toStarCount(dubScoreResult.integrity));
        mTvTotalScore.setText(String.valueOf(dubScoreResult.totalScore));

        boolean isAnimat = false;
        // Under 60 the numbers set just above are overwritten with dashes, so they stay visible
        // only for passing totals.
        if (dubScoreResult.totalScore < 60) {
            mTvTotalScore.setText("");
            mImgScoreBg.setImageResource(R.drawable.share_img_strive);
            mTvAccuracy.setText("— —");
            mTvFluency.setText("— —");
            mTvIntegrity.setText("— —");
            mTvTotalScoreText.setVisibility(View.GONE);
            // In only-total mode the striving image is centred to match the centred content.
            if (dubScoreResult.isOnlyTotalScore) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mImgScoreBg.getLayoutParams();
                params.gravity = Gravity.CENTER_HORIZONTAL;
                mImgScoreBg.setLayoutParams(params);
            }
        } else {
            ScoreViewHelper.showScore(dubScoreResult.totalScore, mTvTotalScore, context);
            isAnimat = true;
        }

        // The margin uses mLayoutContent.getX(), which is only meaningful after layout, so this
        // work waits for the global layout callback.
        if (isAnimat) {
            mLayoutContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the alignment and animation run once per
                    // registration rather than on every layout pass.
                    mLayoutContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mImgScoreBg.getLayoutParams();
                    // Shifts the image left margin to the content's x so the spinning image lines
                    // up with the content.
                    params.setMargins((int) mLayoutContent.getX(), 0, 0, 0);
                    mImgScoreBg.setLayoutParams(params);
                    // One full turn about the image centre every 2000 ms at constant speed,
                    // repeated 10000 times after the first, about 20002 seconds in all.
                    RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    LinearInterpolator lin = new LinearInterpolator();
                    rotate.setInterpolator(lin);
                    rotate.setDuration(2000);
                    rotate.setRepeatCount(10000);
                    rotate.setRepeatMode(Animation.RESTART);
                    mImgScoreBg.startAnimation(rotate);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_dub_score_reslut;
    }

    /**
     * Integer division maps a score to stars, e.g. 87 gives 8 and 59 gives 5.
     */
    private int toStarCount(int score) {
        return score / 10;
    }
}
