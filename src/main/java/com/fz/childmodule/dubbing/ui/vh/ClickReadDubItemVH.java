/*
 * Binds one sentence of a click-read dubbing list to a row, showing its first English line,
 * translation, length, index, record and play buttons, a progress bar and a score. On each bind,
 * updateTrackItem fills the views. convertSpan then makes every space-separated token a clickable
 * span, and initScoreView lays per-word color spans over the text and rebuilds the scores list. A
 * tapped token is cut to its letters and matched against scores by start offset before it reaches
 * the listener's onWordClick. Play, record and original-text taps go to the listener along with
 * this holder, which the listener drives through setIsPlaying, startProgress and stopProgress.
 * State that must outlive rebinding, the playing flag and the recorded time, is written back onto
 * the bound item.
 */
package com.fz.childmodule.dubbing.ui.vh;

import android.animation.ValueAnimator;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.dub.model.DubbingScore;
import com.fz.childmodule.dubbing.dub.view.DubbingSrtErrorTipVH;
import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.childmodule.dubbing.utils.CustomMovementMethod;
import com.fz.childmodule.dubbing.utils.ScoreViewUtils;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;

import java.util.ArrayList;
import java.util.List;

public class ClickReadDubItemVH extends FZBaseViewHolder implements View.OnClickListener {
    /**
     * The item last bound. updateTrackItem compares it by identity to decide whether a running
     * animator survives the rebind.
     */
    public ClickReadExtra.TrackDetailsItem trackItem;
    public TextView srtView;
    public TextView scoreView;//分数
    public TextView transView;//翻译
    public TextView transformView;//翻译内容
    public TextView originView;//原文
    public TextView indexView;
    public ProgressBar progressBar;
    public TextView lengthView;
    public Button playButton;
    public Button recordButton;

    /**
     * Position passed to the listener callbacks. On bind it comes from the item's own position
     * field, or from the adapter position when the item is null.
     */
    public int position;
    public int totalCount;
    public ValueAnimator animator;
    public OnDubbingItemListener listener;

    public ClickReadDubItemVH(int totalCount, OnDubbingItemListener listener) {
        this.totalCount = totalCount;
        this.listener = listener;
    }

    /** Shows the row's own recording as playing (pause icon) or not (play icon). */
    public void setIsPlaying(boolean playing) {
        // Stored on the item so that a later bind restores the matching icon.
        if (trackItem != null) {
            trackItem.isPlayingRecord = playing;
        }
        playButton.setBackgroundResource(playing ? R.drawable.m_dub_audio_pause_selector : R.drawable.m_dub_audio_play_selector);
    }

    /** Runs the recording progress bar from 0 over the sentence's dub length. */
    public void startProgress() {
        // The pause flag is cleared first, since while it is set the update listener skips every
        // frame. start runs the animator again from 0.
        paused = false;
        progressBar.setProgress(0);
        if (animator != null) {
            animator.start();
        }
    }

    /** Stops the progress bar where it is. */
    public void stopProgress() {
        if (animator != null) {
            // Cancelling leaves the bar and the item's recordTime at the last value the update
            // listener wrote.
            animator.cancel();
        }
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the row keeps the button's space. Showing sets
     * visibility only when it actually changes.
     */
    public void setPlayButtonVisible(boolean isVisible) {
        if (isVisible) {
            if (playButton.getVisibility() != View.VISIBLE) {
                playButton.setVisibility(View.VISIBLE);
            }
        } else {
            playButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void findView(View view) {
        view.findViewById(R.id.layoutRoot);
        srtView = view.findViewById(R.id.tv_srt);
        progressBar = view.findViewById(R.id.pb_progress);
        lengthView = view.findViewById(R.id.tv_len);
        playButton = view.findViewById(R.id.btn_play);
        playButton.setOnClickListener(this);
        recordButton = view.findViewById(R.id.btn_record);
        recordButton.setOnClickListener(this);
        indexView = view.findViewById(R.id.tv_index);
        scoreView = view.findViewById(R.id.tv_score);
        transformView = view.findViewById(R.id.tv_transform);
        originView = view.findViewById(R.id.tv_origin);
        originView.setOnClickListener(this);
        transView = view.findViewById(R.id.tv_trans);
        transView.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_vh_clickread_dub_item;
    }

    /**
     * While true, the animator keeps running, but its frames no longer move the bar, store
     * recordTime or fire completion.
     */
    public boolean paused = false;
    @Override
    public void onClick(View v) {
        if (v == playButton) {
            listener.onPlayClick(position, this);
        }
        else if (v == recordButton) {
            listener.onRecordClick(position, this);
        }
        else if (v == originView) {
            listener.onOriginClick(position, this);
        } else if (v == transView) {
            // Only reveals the translation. Nothing in this class hides it again, and a bind
            // changes only its text.
            transformView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tip view held by this row. It is dropped on bind when the bound item no longer asks for the
     * word-error tip.
     */
    public DubbingSrtErrorTipVH errorTipView;

    @Override
    public void updateView(Object object, int position) {
        ClickReadExtra.TrackDetailsItem trackItem = (ClickReadExtra.TrackDetailsItem) object;
        updateTrackItem(trackItem, position);
    }

    private void updateTrackItem(ClickReadExtra.TrackDetailsItem trackItem, int position) {

        // The adapter position is kept when the item is null; otherwise the item's own position
        // field replaces it. The index label below still uses the adapter position, so position 0
        // with 12 items passes 1 and 12 to the format.
        this.position = position;
        if (trackItem == null) {
            return;
        }
        this.position = trackItem.position;

        // A holder given another item stops the old item's progress; the same item's running
        // animator is kept, so stopProgress still reaches it.
        ValueAnimator running = animator != null && animator.isRunning() && this.trackItem == trackItem ? animator : null;
        if (animator != null && running == null) {
            animator.cancel();
        }
        this.trackItem = trackItem;

        int dubLengthInMillSec = trackItem.getDubLengthInMillSec();
        lengthView.setText(mContext.getString(R.string.m_dub_time_second, trackItem.getDubLength()));
        indexView.setText(mContext.getString(R.string.m_dub_srt_position, position + 1, totalCount));

        // Only the text before the first newline is shown. BufferType.SPANNABLE is required
        // because convertSpan and initScoreView cast the text to Spannable and add spans to it in
        // place.
        String[] parts = trackItem.itemEN.split("\n");
        if (parts.length >= 1) {
            srtView.setText(parts[0], TextView.BufferType.SPANNABLE);
        }
        transformView.setText(trackItem.itemCN);
        // Clickable token spans are added first, and initScoreView then lays color spans over the
        // same text.
        convertSpan(srtView);

        srtView.setMovementMethod(CustomMovementMethod.getInstance());
        playButton.setVisibility(trackItem.recordDataLen > 0 ? View.VISIBLE : View.INVISIBLE);
        playButton.setBackgroundResource(trackItem.isPlayingRecord ? R.drawable.m_dub_audio_pause_selector : R.drawable.m_dub_audio_play_selector);
        // Recording is allowed only when the item is both enabled and initialised.
        recordButton.setEnabled(trackItem.isEnable && trackItem.isInitOk);

        progressBar.setMax(dubLengthInMillSec);
        // Restores the stored recorded time, so a rebound row shows how far its recording got.
        progressBar.setProgress(trackItem.recordTime);

        // The animator runs from 0 to the dub length over the same number of milliseconds, so the
        // progress value equals the elapsed time. A new animator is created on every bind and is
        // not started here; a running one of the same item stays in its place.
        animator = ValueAnimator.ofInt(0, progressBar.getMax()).setDuration(dubLengthInMillSec);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (paused) {
                    return;
                }
                progressBar.setProgress((Integer) animation.getAnimatedValue());
                // Written back to the captured item so the value survives rebinding. The frame
                // whose value reaches the maximum reports the holder's current position and shows
                // the play button again.
                trackItem.recordTime = progressBar.getProgress();
                if (progressBar.getProgress() >= progressBar.getMax()) {
                    listener.onProgressComplete(ClickReadDubItemVH.this.position);
                    setPlayButtonVisible(true);
                }
            }
        });
        animator.setTarget(progressBar);
        // The freshly built animator is discarded in favour of the running one, whose listener
        // already writes to this same item.
        if (running != null) {
            animator = running;
        }

        initScoreView(trackItem);

        // The tip view is dropped only when the item is not flagged. A flagged item keeps its tip
        // view.
        if (!trackItem.isShowWordErrorTip && errorTipView != null) {
            errorTipView.hide();
            errorTipView = null;
        }
    }

    /**
     * Per-word grading data for the bound sentence. It is rebuilt on each bind and read by the
     * token click handler, which matches a tapped token by its start offset.
     */
    public ArrayList<DubbingScore> scores = new ArrayList<>();

    private void initScoreView(ClickReadExtra.TrackDetailsItem trackItem) {
        scores.clear();
        GradeResult gradeResult = trackItem.gradeResult;
        if (gradeResult != null) {
            // Clamped to the range 0 to 100, so 105 shows as 100 and -3 shows as 0.
            int totalScore = gradeResult.getTotalScore();
            if (totalScore > 100) {
                totalScore = 100;
            }
            if (totalScore < 0) {
                totalScore = 0;
            }
            scoreView.setText(String.valueOf(totalScore));
            scoreView.setOnClickListener(null);
            // The score text is set either way; isCanScore only decides whether it is shown and
            // styled.
            if (trackItem.isCanScore()) {
                scoreView.setVisibility(View.VISIBLE);
                ScoreViewUtils.applyScoreStyle(mContext, totalScore, scoreView);
            }
            else {
                scoreView.setVisibility(View.GONE);
            }

            if (gradeResult.getWordResultList() != null) {
                Spannable spannable = (Spannable) srtView.getText();
                // Each case-insensitive search starts after the previous match, so repeated words
                // map to successive occurrences. In "the cat and the dog", the second "the" is
                // found at 12, not 0.
                int beginIndex = 0;
                for (GradeResult.WordResult e : gradeResult.getWordResultList()) {
                    if (!TextUtils.isEmpty(e.getWord())) {
                        int indexOfWord = spannable.toString().toLowerCase().indexOf(e.getWord().toLowerCase(), beginIndex);
                        // A word that is not found gives -1. Its entry is still added with start
                        // -1, and the bounds check below sets no color span for it.
                        int end = indexOfWord + e.getWord().length();
                        beginIndex = end;
                        DubbingScore score = new DubbingScore();
                        score.end = end;
                        score.startTime = e.getStart();
                        score.endTime = e.getEnd();
                        score.durTime = e.getDur();
                        score.start = indexOfWord;
                        score.color = 0;
                        score.score = e.getScore();
                        score.audioUrl = e.getAudioUrl();
                        FZLogger.debug(score.startTime + "durTime  " + score.durTime);
                        scores.add(score);

                        int colorResId;
                        // Score bands are below 60 for c10, 80 and above for c1, and 60 to 79 for
                        // c3, so a score of 75 gets c3.
                        if (e.getScore() < 60) {
                            colorResId = R.color.c10;
                            // The first low score seen while the stored preference is unset turns
                            // the preference on once. It also flags the item for the tip when this
                            // row holds no tip view yet.
                            if (!DubPreferenceHelper.instance.isSrtErrorTip()) {
                                DubPreferenceHelper.instance.setSrtErrorTip(true);
                                if (errorTipView == null) {
                                    trackItem.isShowWordErrorTip = true;
                                }
                            }
                        } else if (e.getScore() >= 80) {
                            colorResId = R.color.c1;
                        } else {
                            colorResId = R.color.c3;
                        }
                        if(indexOfWord >= 0 && end <= spannable.length()){
                            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, colorResId)), indexOfWord, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }
        else {
            scoreView.setVisibility(View.GONE);
        }
    }

    private void convertSpan(TextView srtView) {
        Spannable spanText = (Spannable) srtView.getText();
        String spanCN = srtView.getText().toString().trim() + " ";
        Integer[] Numbers = getSpanIndex(spanCN);
        int[] startIndes = {0};
        String srtStr = spanText.toString();
        int index = srtStr.indexOf('\n');
        // Tokens stop at the first newline when one appears after position 0, otherwise at the end
        // of the text.
        int maxLength = index > 0 ? index : spanText.length();
        for (int i = 0; i < Numbers.length; i++) {
            Integer endIndex = Numbers[i];
            if (Numbers[i] >= maxLength) {
                endIndex = maxLength;
            }
            // Consecutive spaces give equal bounds, which are skipped, so "a  b" yields only spans
            // 0-1 and 3-4.
            if (startIndes[0] < endIndex) {
                spanText.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        TextView tv = (TextView) widget;
                        // The selection bounds come from the clicked span, as CustomMovementMethod
                        // sets them. The end must not exceed the text length.
                        if (tv.getSelectionStart() >= 0 && tv.getSelectionEnd() <= tv.length()) {
                            String word = tv.getText().subSequence(tv.getSelectionStart(), tv.getSelectionEnd()).toString();
                            // The tapped token is cut to its letters. A token with no letter shows
                            // the not-found toast.
                            String selectStr = getValidEnWord(word);
                            if (TextUtils.isEmpty(selectStr)) {
                                FZToast.showShortToast(mContext, "没有找到相关单词");
                                return;
                            }

                            String audioUrl = "";
                            int score = 0;
                            int startTime = 0;
                            int durTime = 0;
                            // When no score's start equals the token start, zeros and an empty URL
                            // are passed on. When several match, the last one wins.
                            for (int j = 0; j < scores.size(); j++) {
                                if(tv.getSelectionStart() == scores.get(j).start){
                                    score = scores.get(j).score;
                                    startTime = scores.get(j).startTime;
                                    durTime = scores.get(j).durTime;
                                    audioUrl = scores.get(j).audioUrl;
                                }
                            }
                            FZLogger.debug(score + "");
                            listener.onWordClick(selectStr, audioUrl, score, startTime, durTime, ClickReadDubItemVH.this);

                        } else {
                            FZToast.showShortToast(mContext, "没有找到相关单词");
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(mContext.getResources().getColor(R.color.c3));
                        ds.setUnderlineText(false);
                    }

                }, startIndes[0], endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Stops once a token has been clipped to maxLength; otherwise the next token starts
            // one past this space.
            if (endIndex == maxLength) {
                break;
            }
            startIndes[0] = endIndex + 1;
        }
    }

    /**
     * Collects the offset of every space, in ascending order. An input without spaces gives an
     * empty array.
     */
    private Integer[] getSpanIndex(String spanCN) {
        List<Integer> indexList = new ArrayList<>();
        int indexOf = spanCN.indexOf(' ', 0);
        while (indexOf != -1) {
            indexList.add(indexOf);
            indexOf = spanCN.indexOf(' ', indexOf + 1);
        }
        return indexList.toArray(new Integer[0]);
    }

    /**
     * 将字符串末尾的所有非英文字符和标点符号去（取出前后的所有非英文字符和标点）
     * 除去字符串开始的所有非英文字符（取出第一个字母出现的位置后面的全部）
     *
     * @param content 原字符串
     * @return 返回处理后的字符串
     */
    private String getValidEnWord(String content) {
        // A token such as Hello, with a trailing comma becomes Hello. A string with no letter
        // returns null, which the caller's isEmpty check treats as empty.
        String word = null;
        //移除开头非英文字符
        for (int i = 0; i < content.length(); i++) {
            if (Character.isLetter(content.charAt(i))) {
                word = content.substring(i);
                break;
            }
        }
        if (null == word) {
            return null;
        }
        //移除末尾非英文字符,取最后一个英文字符的位置
        for (int i = word.length() - 1; i >= 0; i--) {
            if (Character.isLetter(word.charAt(i))) {
                word = word.substring(0, i + 1);
                break;
            }
        }
        return word;
    }

    /**
     * Callbacks for row actions. The click callbacks receive the holder so the receiver can call
     * setIsPlaying, startProgress or stopProgress on it.
     */
    public interface OnDubbingItemListener {
        void onPlayClick(int position, ClickReadDubItemVH itemVH);
        void onRecordClick(int position, ClickReadDubItemVH itemVH);
        /**
         * Receives the holder's position field at the moment the progress reaches its maximum.
         */
        void onProgressComplete(int position);
        void onOriginClick(int position, ClickReadDubItemVH itemVH);
        void onWordClick(String selectStr, String audioUrl, int score, int startTime, int durTime, ClickReadDubItemVH itemVH);
    }
}
