/*
 * Binds one sentence of a student's dubbing report into a list row: the caption, a score or a
 * get-score button, and buttons that play the course audio clip or the student's own recording.
 * updateView stores the sentence, then setSpannable splits the first line of the caption at spaces
 * into clickable word spans, and updateGradeWordResult rebuilds dubbingScores and colours each
 * graded word. A tapped word span looks up its score in dubbingScores, so the score it reports
 * comes from the grades of the last bound sentence. Each playback first stops all three audio
 * players.
 */
package com.fz.childmodule.mclass.vh;

import android.content.Context;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.DubbingScore;
import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.childmodule.mclass.util.CustomMovementMethod;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;

public class WorkAnalysisSentenceVH extends FZBaseViewHolder implements View.OnClickListener {
    public TextView tvContent;
    public ImageView imgPlayOrigin, imgPlayMine;
    public TextView tvScore;
    public FZStudentPunchData.SentenceBean sentence;
    /**
     * -1 means no row is highlighted, and updateView then leaves background and padding as they
     * are; any other value is compared with position - 1.
     */
    public int selectedIndex = -1;
    /**
     * One entry per graded word, holding its character offsets in the caption; cleared and
     * refilled on every bind.
     */
    public ArrayList<DubbingScore> dubbingScores = new ArrayList<>();
    /**
     * Chooses between showing the clamped numeric score and showing the get-score button.
     */
    public boolean showScore;
    public Callback callback;

    public interface Callback {
        void onWordClick(String word, int score, WorkAnalysisSentenceVH vh);

        void onGetScoreClick();

        void onClickTrack(String content);
    }

    public WorkAnalysisSentenceVH(String showType,boolean showScore,Callback callback) {
        this.showScore = showScore;
        this.callback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_report_analysis_sentence;
    }

    @Override
    public void findView(View view) {
        TextView mTvIndex0 = view.findViewById(R.id.mTvIndex0);
        TextView mTvIndex1 = view.findViewById(R.id.mTvIndex1);
        imgPlayOrigin = view.findViewById(R.id.mImgPlayOrigin);
        imgPlayOrigin.setOnClickListener(this);
        imgPlayMine = view.findViewById(R.id.mImgPlayMine);
        imgPlayMine.setOnClickListener(this);
        tvScore = view.findViewById(R.id.mTvScore);
        tvContent = view.findViewById(R.id.mTvContent);
        view.findViewById(R.id.mDivider);
    }

    @Override
    public void onClick(View v) {
        // A click that Utils.isFastClick(1000L) reports as a rapid repeat is dropped, so repeated
        // taps don't restart playback.
        if (Utils.isFastClick(1000L)) return;
        if (v == imgPlayOrigin) {
            callback.onClickTrack("句子原音");
            playOriginSound();
        } else if (v == imgPlayMine) {
            callback.onClickTrack("句子录音");
            // Uses the sentence stored by the most recent updateView.
            playMineSound(sentence.audioKey);
        }
    }

    public final void stopAllAudio() {
        FZAudioHelper2.getInstance().stop();
        FZCollationIJKPlayer.getInstance().stop();
        FZStaticAudioPlayer.getInstance().stop();
    }

    private void playOriginSound() {

        // Any exception while stopping or starting the clip is turned into a toast instead of
        // being thrown.
        try {
            stopAllAudio();
            // Plays only the slice of the shared course audio between this sentence's start and
            // end times.
            FZAudioHelper2.getInstance().play(sentence.courseAudio, sentence.getAudioStartTime(), sentence.getAudioEndTime(), null);
        } catch (Exception e) {
            FZToast.showShortToast(mContext, "该句暂无原音");
        }
    }

    private void playMineSound(String audioKey) {

        stopAllAudio();
        FZStaticAudioPlayer.getInstance().play(audioKey);
    }

    @Override
    public void updateView(Object data, int position) {
        FZStudentPunchData.SentenceBean bean = (FZStudentPunchData.SentenceBean) data;
        sentence = bean;
        if(selectedIndex!=-1){
            // Each branch sets both background and bottom padding, because the recycled view would
            // otherwise keep the look of the row it showed before.
            if (position - 1 == selectedIndex) { // 正在点击
                mItemView.setBackgroundResource(R.drawable.child_class_shape_white_16dp_34);
                mItemView.setPadding(mItemView.getPaddingLeft(), mItemView.getPaddingTop(), mItemView.getPaddingRight(), FZUtils.dpToPx(mContext, 12));
            } else { // 点击其他
                mItemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                mItemView.setPadding(mItemView.getPaddingLeft(), mItemView.getPaddingTop(), mItemView.getPaddingRight(), 0);
            }
        }
        tvContent.setText(bean.caption);
        // The SPANNABLE buffer type makes getText() return a Spannable, which setSpannable and
        // updateGradeWordResult cast to and attach spans onto.
        tvContent.setText(bean.caption, TextView.BufferType.SPANNABLE);
        //给每个单词加动作
        setSpannable(tvContent);

        // Without this movement method, taps on the ClickableSpans are not dispatched.
        tvContent.setMovementMethod(CustomMovementMethod.getInstance());

        tvScore.setVisibility(View.VISIBLE);
        // The score is clamped to 0..100, so 105 shows as 100 and -3 shows as 0.
        int score = sentence.score;
        if (score > 100) {
            score = 100;
        }
        if (score < 0) {
            score = 0;
        }
        //是否显示分数
        if(showScore) {
            tvScore.setText(String.valueOf(score));
            tvScore.setOnClickListener(null);
            setScoreUI(mContext, score, tvScore);
        }else{
            updateGetScoreBtn();
        }
        GradeResult gradeResultBean = ((FZStudentPunchData.SentenceBean) data).getGradeResultBean();

        // 数据缓存
        updateGradeWordResult(gradeResultBean);

    }

    private void updateGetScoreBtn(){
        tvScore.setBackgroundResource(R.drawable.dub_img_getgrade);
        tvScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onGetScoreClick();
            }
        });
    }

    /**
     * Thresholds: up to 60 uses c10, 61 to 80 good, 81 to 90 great, above 90 excellent; for
     * example 85 is drawn in the great colour. Exceptions from the colour lookup are swallowed.
     */
    private void setScoreUI(Context ctx, int score, TextView tv) {
        tvScore.setOnClickListener(null);
        try {
            if (score <= 60) {
                tv.setTextColor(ContextCompat.getColor(ctx, R.color.c10));
            } else if (score <= 80) {
                tv.setTextColor(ContextCompat.getColor(ctx, R.color.m_dub_score_good));
            } else if (score <= 90) {
                tv.setTextColor(ContextCompat.getColor(ctx, R.color.m_dub_score_great));
            } else {
                tv.setTextColor(ContextCompat.getColor(ctx, R.color.m_dub_score_excellent));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Example: caption "Hi, Tom." gives text "Hi, Tom. " and indices [3, 8] with textLength 8; the
     * first pass spans [0,3) "Hi,", start moves to 4, then index 8 is not below 8 so end is 8,
     * [4,8) "Tom." is spanned and the loop stops.
     */
    private void setSpannable(final TextView tv1) {
        Spannable spannable = (Spannable) tv1.getText();
        String text = tv1.getText().toString().trim() + " ";
        Integer[] indices = getIndices(text);
        // 只处理第一行文字
        int textLength = spannable.toString().indexOf('\n');
        if (textLength <= 0) {
            textLength = spannable.length();
        }

        int length = indices.length;
        int start = 0;
        for (int i = 0; i < length; i++) {
            int index = indices[i];
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    TextView textView = (TextView) widget;
                    //支持联动
                    if (textView.getSelectionStart() >= 0 && textView.getSelectionEnd() <= textView.length()) {
                        String selectedText = textView.getText().subSequence(textView.getSelectionStart(), textView.getSelectionEnd()).toString();
                        String clean = getCleanWord(selectedText);
                        if (TextUtils.isEmpty(clean)) {
                            FZToast.showShortToast(mContext, "没有找到相关单词");
                            return;
                        }
                        //通知
                        if(callback!=null) {
                            // The score stays 0 when no graded word starts at the selection start;
                            // if several do, the last match wins.
                            int wordScore = 0;
                            for (int i = 0; i < dubbingScores.size(); i++) {
                                if (textView.getSelectionStart() == dubbingScores.get(i).start) {
                                    wordScore = dubbingScores.get(i).score;
                                }
                            }
                            callback.onWordClick(clean, wordScore, WorkAnalysisSentenceVH.this);
                        }

                    } else {
                        FZToast.showShortToast(mContext, "没有找到相关单词");
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws words in c3 with no underline, so they look like plain text while
                    // staying clickable.
                    ds.setColor(mContext.getResources().getColor(R.color.c3));
                    ds.setUnderlineText(false);
                }
            };

            // End is capped at textLength so no span runs past the first line, and the loop stops
            // once a span reaches it.
            int end = textLength;
            if (index < textLength) {
                end = index;
            }

            if (start < end) {
                spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (end == textLength) {
                break;
            }

            // Skips the space that separated this word from the next.
            start = end + 1;
        }
    }

    /**
     * Returns the positions of every space in ascending order; "a b " gives [1, 3].
     */
    private Integer[] getIndices(String s) {
        int pos = s.indexOf(' ', 0);
        ArrayList indices;
        for (indices = new ArrayList(); pos != -1; pos = s.indexOf(' ', pos + 1)) {
            indices.add(pos);
        }
        return (Integer[]) indices.toArray(new Integer[0]);
    }

    /**
     * Trims leading and trailing non-letter characters, so "Tom," gives "Tom"; returns null when
     * there is no letter, which the caller treats as empty.
     */
    private String getCleanWord(String word) {
        String cleanWord = null;
        for (int i = 0; i < word.length(); i++) {
            char ch = word.charAt(i);
            if (Character.isLetter(ch)) {
                String equal = word.substring(i);
                // 去掉末尾的非字母字符
                for (int end = equal.length() - 1; end >= 0; end--) {
                    if (Character.isLetter(equal.charAt(end))) {
                        equal = equal.substring(0, end + 1);
                        break;
                    }
                }
                cleanWord = equal;
                break;
            }
        }
        return cleanWord;
    }

    private void updateGradeWordResult(GradeResult gradeResultBean) {

        dubbingScores.clear();

        if (gradeResultBean == null) return;
        if (gradeResultBean.getWordResultList() == null) return;

        Spannable spannable = (Spannable) tvContent.getText();
        int pos = 0;

        for (GradeResult.WordResult wResult : gradeResultBean.getWordResultList()) {
            if (TextUtils.isEmpty(wResult.getWord())) {
                continue;
            }

            // 获取当前index
            int indexOfWord = spannable.toString().toLowerCase().indexOf(wResult.getWord(), pos);
            // A word that isn't found still gets an entry with start -1; the guard below only
            // skips its colour span.
            int end = indexOfWord + wResult.getWord().length();

            pos = end;
            DubbingScore score = new DubbingScore();
            score.end = end;
            score.startTime = wResult.getStart();
            score.endTime = wResult.getEnd();
            score.durTime = wResult.getDur();
            score.start = indexOfWord;
            score.color = 0;

            score.score = wResult.getScore();
            score.audioUrl = wResult.getAudioUrl();
            dubbingScores.add(score);
            int color = R.color.c1;

            // Below 60 uses c10, 80 and up c1, and 60 to 79 c3.
            if (wResult.getScore() < 60) {
                color = R.color.c10;
            } else if (wResult.getScore() >= 80) {
                color = R.color.c1;
            } else {
                color = R.color.c3;
            }
            if (indexOfWord >= 0 && end <= spannable.length()) {
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, color)), indexOfWord, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
