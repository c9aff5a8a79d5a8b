/*
 * Binds one scored sentence of a dubbing report into a list row: a "n/total" counter, the English
 * and Chinese subtitles, a score badge, and per-word colouring of the English line. Word colouring
 * runs only when word scores exist and highlighting is not switched off, so setWordHighlightOff
 * must be called before bindData to take effect.
 */
package refactor.business.dub.view.viewholder;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.dub.model.bean.FZDubReportCard;
import refactor.business.dub.view.ScoreViewHelper;
import refactor.common.baseUi.BaseViewHolder;

public class FZDubReportCardVH extends BaseViewHolder<FZDubReportCard> {

    /**
     * Item count shown after the slash, e.g. position 2 with total 10 shows "3/10".
     */
    public int total;

    @BindView(R.id.tv_index)
    TextView mTvIndex;

    @BindView(R.id.tv_score)
    TextView mTvScore;

    @BindView(R.id.tv_srt_en)
    TextView mTvSrtEn;

    @BindView(R.id.tv_srt_cn)
    TextView mTvSrtCn;

    private boolean wordHighlightOff;

    public void setWordHighlightOff(boolean wordHighlightOff) {
        this.wordHighlightOff = wordHighlightOff;
    }

    public FZDubReportCardVH(int total) {
        this.total = total;
    }

    @Override
    public void bindData(FZDubReportCard dubReportCard, int position) {
        mTvIndex.setText((position + 1) + "/" + total);
        // The SPANNABLE buffer type is what lets getText() be cast to Spannable below so spans can
        // be added in place.
        mTvSrtEn.setText(dubReportCard.srtEn, TextView.BufferType.SPANNABLE);
        mTvSrtCn.setText(dubReportCard.srtCn);
        int score = dubReportCard.score;
        mTvScore.setText(String.valueOf(score));
        // Below 60 the number is cleared and an image background is shown; 60 and above go to
        // ScoreViewHelper.
        if (score < 60) {
            mTvScore.setText("");
            mTvScore.setBackgroundResource(R.drawable.dubbing_img_fighting);
        } else {
            ScoreViewHelper.showScore(score, mTvScore, context, true);
        }

        // Colour each scored word of the English subtitle by its score
        if (dubReportCard.wordScores != null && !wordHighlightOff) {
            int start = 0;
            Spannable text = (Spannable) mTvSrtEn.getText();
            for (FZDubReportCard.WordScore wordScore : dubReportCard.wordScores) {
                // Searches the lower-cased text from start, which grows by word length plus one
                // per word, so words are matched left to right: for "the cat", "the" is found at
                // 0, start becomes 4, and "cat" is found at 4.
                int indexOfWord = text.toString().toLowerCase().indexOf(wordScore.word, start);
                int end = indexOfWord + wordScore.word.length();
                // Below 60 uses c10, 80 and above c1, 60 to 79 c3.
                int color = wordScore.score < 60 ? R.color.c10 : wordScore.score >= 80 ? R.color.c1 : R.color.c3;
                // A word not found gives -1 and is skipped without a span.
                if (indexOfWord >= 0 && end <= text.length())
                    text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)),
                            indexOfWord, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start += wordScore.word.length() + 1;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_dub_report_card;
    }
}
