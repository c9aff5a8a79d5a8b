/*
 * Binds one sentence of a custom dubbing exercise to a list row. The row shows the score, the
 * sentence index, the English text with per-word score colors, optional Chinese, the state of
 * original and own-recording playback, and a recording progress bar. updateView fills the row,
 * builds a fresh ValueAnimator and then runs handleResult, which colors words inside the English
 * text it has just set. The host starts and stops the bar through startProgress and stopProgress.
 * While running, the bar writes elapsed milliseconds into the item and reports completion through
 * OnItemClickListener, which also receives the row's four clicks.
 */
package com.fz.childmodule.mclass.newClass.pages.doCustomDubWork.vh;

import android.animation.ValueAnimator;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.DubbingScore;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;

public class FZDoCustomDubItemVH extends FZBaseViewHolder implements View.OnClickListener {
    /**
     * Item of the latest bind; the click callbacks and onProgressComplete report this one.
     */
    public FZCustomDubWorkItem item;
    public TextView titleIndex, titleSum, contentEnglish, contentChinese, resultText, progressSeekText;
    public TextView translateText, playingText;
    public ImageView playingImage;
    public LinearLayout playingLayout;
    public ProgressBar progressBar;
    public Button recordButton, playButton;
    public int position;
    public OnItemClickListener listener;
    public boolean showRecordButton, showTranslateButton;
    /**
     * Rebuilt by handleResult on each bind, with one entry per graded word that has text: its
     * character range, timing, score and audio URL.
     */
    public ArrayList<DubbingScore> dubbingScores = new ArrayList<>();
    /**
     * Checked by the animator update listener; while true, ticks are ignored and the bar stays
     * still. Starts false, startProgress clears it and stopProgress sets it.
     */
    public boolean released;
    /**
     * Replaced on each updateView, so it is null before the first bind and startProgress and
     * stopProgress then do nothing.
     */
    public ValueAnimator progressAnimator;

    public interface OnItemClickListener {
        void onTranslateClick(FZCustomDubWorkItem item);

        void onPlayingClick(FZCustomDubWorkItem item);

        void onPlayClick(FZCustomDubWorkItem item);

        /**
         * Passes the holder itself so the host can call startProgress or stopProgress on this row.
         */
        void onRecordClick(FZCustomDubWorkItem item, int position, FZDoCustomDubItemVH fzDoCustomDubItemVH);

        /**
         * Called from the update listener on any tick where the bar has reached its max.
         */
        void onProgressComplete(FZCustomDubWorkItem item,int position);
    }

    /**
     * Runs the recording bar from empty to full over the sentence's length.
     */
    public void startProgress() {
        if (progressAnimator == null) {
            return;
        }
        released = false;
        // Cancelling first makes each call run again from 0 over the full duration.
        progressAnimator.cancel();
        progressAnimator.start();
    }

    /**
     * Stops the recording bar where it is; later animator ticks no longer move it.
     */
    public void stopProgress() {
        if (progressAnimator == null) {
            return;
        }
        // The flag makes any later tick a no-op, so the bar and item.recordTimeLen keep their last
        // values.
        released = true;
        progressAnimator.cancel();
    }

    /**
     * The flags decide in updateView whether the record and translate buttons are shown.
     */
    public FZDoCustomDubItemVH(boolean showRecordButton, boolean showTranslateButton, OnItemClickListener listener) {
        this.listener = listener;
        this.showRecordButton = showRecordButton;
        this.showTranslateButton = showTranslateButton;
    }

    public FZDoCustomDubItemVH(OnItemClickListener listener) {
        this.listener = listener;
        this.showRecordButton = true;
        this.showTranslateButton = true;
    }

    @Override
    public void findView(View view) {
        resultText = view.findViewById(R.id.text_result);
        progressSeekText = view.findViewById(R.id.text_progress_seek);
        CardView cardView = view.findViewById(R.id.mCardView);
        titleIndex = view.findViewById(R.id.text_title_index);
        titleSum = view.findViewById(R.id.text_title_sum);
        translateText = view.findViewById(R.id.text_translate);
        playingLayout = view.findViewById(R.id.linear_playing);
        playingImage = view.findViewById(R.id.img_playing);
        playingText = view.findViewById(R.id.text_playing);
        progressBar = view.findViewById(R.id.pb_progress);
        contentEnglish = view.findViewById(R.id.text_content_en);
        contentChinese = view.findViewById(R.id.text_content_cn);
        recordButton = view.findViewById(R.id.btn_record);
        playButton = view.findViewById(R.id.btn_play);
        translateText.setOnClickListener(this);
        playingLayout.setOnClickListener(this);
        playButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_do_custom_dub_item;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity with those found in findView; with no listener, a click
        // does nothing.
        if (v == playingLayout) {
            if (listener != null) {
                listener.onPlayingClick(item);
            }
        } else if (v == playButton) {
            if (listener != null) {
                listener.onPlayClick(item);
            }
        } else if (v == recordButton) {
            if (listener != null) {
                listener.onRecordClick(item, position, this);
            }
        } else if (v == translateText) {
            if (listener != null) {
                listener.onTranslateClick(item);
            }
        }
    }

    @Override
    public void updateView(Object item, int position) {
        updateView((FZCustomDubWorkItem) item, position);
    }

    public void updateView(FZCustomDubWorkItem item, int position) {
        // Keeps the previous item so the old animator is cancelled only when the row is rebound to
        // a different item.
        FZCustomDubWorkItem boundItem = this.item;
        this.position = position;
        this.item = item;
        // Uses the grade's total score, or item.score when there is no grade or its audio URL is
        // empty. Non-empty text must parse as an integer: below 60 gets c10, 60 to 79 gets c3, 80
        // and up gets c1.
        resultText.setText(item.scoreGrade != null ? item.scoreGrade.getTotalScore() + "" : "");
        if (item.scoreGrade == null || FZUtils.isEmptyString(item.scoreGrade.getAudioUrl())) {
            resultText.setText(item.score);
        }
        if (resultText.getText().toString().length() > 0) {
            int score = Integer.parseInt(resultText.getText().toString());
            int colorTip = R.color.c3;
            if (score < 60) {
                colorTip = R.color.c10;
            } else if (score >= 80) {
                colorTip = R.color.c1;
            }
            resultText.setTextColor(mContext.getResources().getColor(colorTip));
        }
        // In submit status the index is the raw position; otherwise position 0 shows as 1.
        CommonHelper.appendIntSetText(CommonHelper.newBuilderOf(""), item.isInSubmitStatus ? position : position + 1, titleIndex);
        CommonHelper.appendIntSetText(CommonHelper.newBuilderOf("/"), item.sum, titleSum);
        contentChinese.setText(item.chinese);
        if (FZUtils.isEmptyString(item.chinese) || !item.showTranslation) {
            contentChinese.setVisibility(View.GONE);
        } else {
            contentChinese.setVisibility(View.VISIBLE);
        }
        if (FZUtils.isEmptyString(item.content)) {
            contentEnglish.setVisibility(View.GONE);
        } else {
            contentEnglish.setVisibility(View.VISIBLE);
        }
        playingText.setText(item.isPlayingOriginal ? "正在播放" : "播放原音");
        playingImage.setBackgroundResource(item.isPlayingOriginal ? R.drawable.child_class_publish_custom_dub_work_item_pause : R.drawable.child_class_publish_custom_dub_work_item_play);
        translateText.setBackgroundResource(R.drawable.child_class_corner_blue_20dp);
        translateText.setTextColor(mContext.getResources().getColor(R.color.white));
        // Playing one's own recording is possible only once a recording path exists; the pause
        // icon shows while that audio plays.
        if (FZUtils.isEmptyString(item.recordOriginalPath)) {
            playButton.setEnabled(false);
            playButton.setBackgroundResource(R.drawable.child_class_dub_audio_play_selector);
        } else {
            playButton.setEnabled(true);
            if (item.isPlayingSelfAudio) {
                playButton.setBackgroundResource(R.drawable.child_class_dub_audio_pause_selector);
            } else {
                playButton.setBackgroundResource(R.drawable.child_class_dub_audio_play_selector);
            }
        }

        // audio_length holds whole seconds as text, so "5" gives a max of 5000 ms; text that is
        // not a number throws. A stored recordTimeLen restores the bar, with values of 0 or less
        // shown as 0.
        int max = Integer.parseInt(item.audio_length) * 1000;
        progressBar.setMax(max);
        progressBar.setProgress(item.recordTimeLen <= 0 ? 0 : item.recordTimeLen);
        // Running from 0 to max over max milliseconds moves the bar one unit per millisecond. A
        // new animator is created on every bind and is not started here. An animator left from
        // another item is cancelled; one for this same item keeps running.
        if (progressAnimator != null && boundItem != item) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofInt(0, progressBar.getMax()).setDuration(max);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (released) {
                    return;
                }
                progressBar.setProgress((Integer) animation.getAnimatedValue());
                // Writes to the item passed to this bind, which the listener captured. The
                // completion callback below reports the holder's current item and position.
                item.recordTimeLen = progressBar.getProgress();
                if (progressBar.getProgress() >= progressBar.getMax()) {
                    listener.onProgressComplete(FZDoCustomDubItemVH.this.item, FZDoCustomDubItemVH.this.position);
                }
            }
        });
        progressAnimator.setTarget(progressBar);
        // Integer division, so 5000 shows as "5s" and 5500 also shows as "5s".
        progressSeekText.setText(max / 1000 + "s");
        // SPANNABLE buffer lets handleResult cast getText() to Spannable and add color spans in
        // place, so this must come before handleResult.
        contentEnglish.setText(item.getFormatEnglish(), TextView.BufferType.SPANNABLE);
        handleResult();
        // Recording is hidden in submit status or when the holder was built without the record
        // button.
        if (item.isInSubmitStatus || !showRecordButton) {
            recordButton.setVisibility(View.GONE);
        } else {
            recordButton.setVisibility(View.VISIBLE);
        }
        if (!showTranslateButton) {
            translateText.setVisibility(View.GONE);
        } else {
            translateText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without a grade it returns early, leaving resultText as updateView set it. It clears
     * dubbingScores first, so a rebind never keeps the words of an earlier item.
     */
    private void handleResult() {
        dubbingScores.clear();
        GradeResult gradingResultData = this.item.scoreGrade;
        if (gradingResultData == null) {
            return;
        }
        resultText.setVisibility(View.VISIBLE);
        if (!FZUtils.isEmptyString(gradingResultData.getAudioUrl())) {
            // Clamps the displayed total to 0..100, so 120 shows 100 and -5 shows 0. This replaces
            // the text set in updateView.
            int showScore = gradingResultData.getTotalScore() > 100 ? 100 : gradingResultData.getTotalScore();
            showScore = gradingResultData.getTotalScore() < 0 ? 0 : showScore;

            resultText.setText(String.valueOf(showScore));
            if (resultText.getText().toString().length() > 0) {
                int score = Integer.parseInt(resultText.getText().toString());
                int colorTip = R.color.c3;
                if (score < 60) {
                    colorTip = R.color.c10;
                } else if (score >= 80) {
                    colorTip = R.color.c1;
                }
                resultText.setTextColor(mContext.getResources().getColor(colorTip));
            }
        }
        resultText.setOnClickListener(null);
        // A grade without word results leaves the English text uncolored.
        if (gradingResultData.getWordResultList() == null) {
            return;
        }
        Spannable spannable = (Spannable) contentEnglish.getText();
        // Each word is searched after the end of the previous one and colored by its score
        int end = 0;
        for (GradeResult.WordResult result : gradingResultData.getWordResultList()) {
            if (TextUtils.isEmpty(result.getWord())) {
                continue;
            }
            // Search runs over a lowercased copy of the text, starting from the end of the
            // previous match. A word that repeats is therefore mapped to its next occurrence.
            int wordStart = CommonHelper.indexOfWord(result, spannable.toString().toLowerCase(), end);
            end = CommonHelper.wordLengthOffset(result, wordStart);

            DubbingScore score = new DubbingScore();
            score.end = end;
            score.startTime = result.getStart();
            score.endTime = result.getEnd();
            score.durTime = result.getDur();

            score.start = wordStart;
            score.color = 0;
            score.score = result.getScore();
            score.audioUrl = result.getAudioUrl();
            FZLogger.debug(score.startTime + "durTime  " + score.durTime);
            dubbingScores.add(score);
            // Uses the same bands as the total: below 60 gets c10, 60 to 79 gets c3, and 80 and up
            // gets c1.
            int colorTip = score.score < 60 ? R.color.c10 : (score.score < 80 ? R.color.c3 : R.color.c1);
            // A word that was not found (negative start) or runs past the text is still recorded
            // in dubbingScores but gets no span.
            if (wordStart >= 0 && end <= spannable.length()) {
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, colorTip)), wordStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
