/*
 * Binds one strengthen-sentence row of a task report: index labels, a divider, a caption whose
 * first-line words can be tapped, a clamped score or a grade icon, and per-word grade colors.
 * updateView stores the sentence and runs these steps in order. setTextSelectedListener adds the
 * word spans before showEvaluationView rebuilds the scores list that the word span reads on a tap.
 * The two play buttons go through onClick, which calls stopAllAudio on every shared player before
 * starting the original track or the user's recording. Each method first offers itself to
 * PatchProxy and returns early when a registered redirect handles the call.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.DubbingScore;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.childmodule.mclass.util.CustomMovementMethod;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class ReportAnalysisSentenceVH extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Row to highlight, compared with position - 1 in updateView; -1 leaves the row background
     * untouched.
     */
    public int highlightIndex = -1;
    /**
     * True shows the numeric score; false shows a grade icon that forwards taps to onGradeClick.
     */
    public boolean showScore;

    public TextView indexText0;
    public TextView indexText1;
    public ImageView playOriginButton;
    public ImageView playMineButton;
    public TextView scoreView;
    public TextView contentView;
    public View divider;
    /**
     * Per-word grade entries for the bound caption, rebuilt on each bind by showEvaluationView and
     * searched by start offset when a word is tapped.
     */
    public ArrayList<DubbingScore> scores = new ArrayList<>();
    public Callback listener;
    public TaskDetailReport.StrengthenSentencesBean sentence;

    public interface Callback {
        void onWordSelected(String word, int score, ReportAnalysisSentenceVH vh);

        void onPlayClick(String name);

        void onGradeClick();
    }

    /**
     * This constructor keeps highlightIndex at -1, so updateView never changes the row background.
     */
    public ReportAnalysisSentenceVH(String key, boolean showScore, Callback listener) {
        this.showScore = showScore;
        this.listener = listener;
    }

    public ReportAnalysisSentenceVH(String key, int highlightIndex, boolean showScore, Callback listener) {
        this.highlightIndex = highlightIndex;
        this.showScore = showScore;
        this.listener = listener;
    }

    /**
     * Releases all three shared player singletons so that new playback does not overlap audio from
     * any of them.
     */
    public final void stopAllAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16136, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZAudioHelper2.getInstance().release();
        FZCollationIJKPlayer.getInstance().release();
        FZStaticAudioPlayer.getInstance().release();
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16127, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A second redirect check guards the view lookup itself; both play buttons report to this
        // holder's onClick.
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16130, new Class[]{View.class}, Void.TYPE).isSupported) {
            indexText0 = (TextView) itemView.findViewById(R.id.mTvIndex0);
            indexText1 = (TextView) itemView.findViewById(R.id.mTvIndex1);
            playOriginButton = (ImageView) itemView.findViewById(R.id.mImgPlayOrigin);
            playOriginButton.setOnClickListener(this);
            playMineButton = (ImageView) itemView.findViewById(R.id.mImgPlayMine);
            playMineButton.setOnClickListener(this);
            scoreView = (TextView) itemView.findViewById(R.id.mTvScore);
            contentView = (TextView) itemView.findViewById(R.id.mTvContent);
            divider = itemView.findViewById(R.id.mDivider);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_report_analysis_sentence;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16129, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // When Utils.isTimeWithin(1000L) returns true, the tap is dropped apart from tracking.
        if (Utils.isTimeWithin(1000L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == playOriginButton) {
            listener.onPlayClick("句子原音");
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16134, new Class[0], Void.TYPE).isSupported) {
                try {
                    stopAllAudio();
                    // Sentences with a book id fetch their track through ClickBookUtils2 and play
                    // it in ReportAnalysisSentenceVH$2. Other sentences play the slice of
                    // courseAudio between the sentence's start and end times.
                    if (!TextUtils.isEmpty(sentence.mBookId)) {
                        ClickBookUtils2.getInstance().getTrackBean(sentence.mBookId, sentence.mBookJsonUrl, sentence.mPageId, sentence.mTrackId, new ReportAnalysisSentenceVH$2(this));
                    } else {
                        FZAudioHelper2.getInstance().playRange(sentence.courseAudio, sentence.getAudioStartTime(), sentence.getAudioEndTime(), null);
                    }
                } catch (Exception e) {
                    FZToast.showShortToast(mContext, "该句暂无原音");
                }
            }


        } else if (v == playMineButton) {
            listener.onPlayClick("句子录音");
            // The user's own recording is played from audioKey, after the same stopAllAudio call.
            playPath(sentence.audioKey);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void playPath(final String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 16135, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        stopAllAudio();
        FZStaticAudioPlayer.getInstance().play(path);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16141, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The caller must pass a StrengthenSentencesBean; any other data type fails this cast.
        final TaskDetailReport.StrengthenSentencesBean sentence = (TaskDetailReport.StrengthenSentencesBean) data;
        if (!PatchProxy.proxy(new Object[]{sentence, new Integer(position)}, this, changeQuickRedirect, false, 16128, new Class[]{TaskDetailReport.StrengthenSentencesBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.sentence = sentence;
            //判断当前item的背景样式
            if (highlightIndex != -1) {
                // Positions are offset by one, so highlightIndex 0 highlights position 1. The
                // highlighted row gets the rounded background and 12dp bottom padding; the other
                // rows get a white background and no bottom padding.
                int index = position - 1;
                if (index == highlightIndex) {
                    mItemView.setBackgroundResource(R.drawable.child_class_shape_white_16dp_34);
                    mItemView.setPadding(mItemView.getPaddingLeft(), mItemView.getPaddingTop(), mItemView.getPaddingRight(), FZUtils.dpToPx(mContext, 12));
                } else {
                    mItemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    mItemView.setPadding(mItemView.getPaddingLeft(), mItemView.getPaddingTop(), mItemView.getPaddingRight(), 0);
                }
            }
            indexText0.setText(sentence.mIndexStr0);
            indexText1.setText(sentence.mIndexStr1);
            divider.setVisibility(sentence.mShowDivider ? View.VISIBLE : View.GONE);
            contentView.setText(sentence.caption);
            // The caption is set as a SPANNABLE buffer because setTextSelectedListener and
            // showEvaluationView both cast getText() to Spannable and add spans to it.
            contentView.setText(sentence.caption, TextView.BufferType.SPANNABLE);
            setTextSelectedListener(contentView);
            contentView.setMovementMethod(CustomMovementMethod.getInstance());
            scoreView.setVisibility(View.VISIBLE);
            int score = sentence.score;
            // Clamps the score to 0..100, so 130 shows 100 and -5 shows 0.
            if (score > 100) {
                score = 100;
            }
            if (score < 0) {
                score = 0;
            }
            if (showScore) {
                scoreView.setText(String.valueOf(score));
                // Clears any grade-icon click listener left from an earlier bind of this holder.
                scoreView.setOnClickListener(null);
                setScoreColor(mContext, score, scoreView);
            } else {
                showGradeIcon();
            }
            // Rebuilds scores for this sentence's grade result. A null result leaves scores empty,
            // so every tapped word reports 0.
            showEvaluationView(sentence.getGradeResultBean());


        }
    }

    private void setTextSelectedListener(final TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 16137, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Spans go straight onto the TextView's buffer, so this must run after the text is set as
        // SPANNABLE.
        final Spannable spannable = (Spannable) textView.getText();
        String content = textView.getText().toString().trim();
        // The added trailing space gives the last word a closing space position.
        content += " ";
        Integer[] spaces = getSpaces(content);
        String text = spannable.toString();
        // Only the first line is split into words. end is the first newline, or the whole length
        // when there is no newline or the text starts with one.
        int end = text.indexOf('\n');
        if (end <= 0)
            end = spannable.length();
        int start = 0;
        for (int i = 0, length = spaces.length; i < length; i++) {
            int position = spaces[i];
            ClickableSpan clickableSpan = getClickableSpan();
            int wordEnd = position < end ? position : end;
            // Skips empty ranges, such as the one between two adjacent spaces.
            if (start < wordEnd) {
                spannable.setSpan(clickableSpan, start, wordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // only the first line gets clickable words
            if (wordEnd == end)
                break;
            start = wordEnd + 1;
        }
    }

    private ClickableSpan getClickableSpan() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16139, new Class[0], ClickableSpan.class);
        if (proxyResult.isSupported) return (ClickableSpan) proxyResult.result;
        // Each word needs its own span object, since setting the same object again would move it
        // rather than add a second span.
        return new ReportAnalysisSentenceVH$3(this);
    }

    private String getWordFromString(String s) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 16140, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        String word = null;
        // Cuts the leading characters up to the first letter; a string with no letters, or an
        // empty one, returns null.
        for (int i = 0; i < s.length(); i++) {
            if (Character.isLetter(s.charAt(i))) {
                word = s.substring(i);
                break;
            }
        }
        if (word == null) return null;
        // Then cuts trailing non-letters, so (hello!) becomes hello, while an inner apostrophe
        // such as the one in don't is kept.
        for (int i = word.length() - 1; i >= 0; i--) {
            if (Character.isLetter(word.charAt(i))) {
                word = word.substring(0, i + 1);
                break;
            }
        }
        return word;
    }

    // Gives the word span access to the private word extraction.
    public static String getWordFromString(ReportAnalysisSentenceVH vh, final String s) {
        // Static form with no receiver, so the redirect check passes null as the target and marks
        // the call as static.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vh, s}, null, changeQuickRedirect, true, 16142, new Class[]{ReportAnalysisSentenceVH.class, String.class}, String.class);
        return proxyResult.isSupported ? (String) proxyResult.result : vh.getWordFromString(s);
    }

    private Integer[] getSpaces(String s) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 16138, new Class[]{String.class}, Integer[].class);
        if (proxyResult.isSupported) return (Integer[]) proxyResult.result;
        // Collects space positions starting from the first space; the loop ends when
        // CommonHelper.addIndexOf returns -1.
        int index = s.indexOf(' ', 0);
        ArrayList<Integer> list = new ArrayList<>();
        while (index != -1) {
            index = CommonHelper.addIndexOf(index, list, index, 1, s, ' ');
        }
        return list.toArray(new Integer[0]);
    }

    private void showEvaluationView(GradeResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 16131, new Class[]{GradeResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared before the null check so a sentence without grade data never reuses the previous
        // sentence's word scores.
        scores.clear();
        if (result == null || result.getWordResultList() == null) return;
        Spannable spannableString = (Spannable) contentView.getText();
        int lastIndex = 0;
        for (GradeResult.WordResult word : result.getWordResultList()) {
            if (TextUtils.isEmpty(word.getWord())) continue;
            // Words are matched in order against the lowercased caption, and each search starts at
            // lastIndex, the end of the previous matched word.
            int index = CommonHelper.indexOfWord(word, spannableString.toString().toLowerCase(), lastIndex);
            int end = lastIndex = CommonHelper.wordLengthOffset(word, index);
            DubbingScore dubbingScore = new DubbingScore();
            dubbingScore.end = lastIndex;
            dubbingScore.startTime = word.getStart();
            dubbingScore.endTime = word.getEnd();
            dubbingScore.durTime = word.getDur();
            dubbingScore.start = index;
            dubbingScore.color = 0;
            dubbingScore.score = word.getScore();
            dubbingScore.audioUrl = word.getAudioUrl();
            scores.add(dubbingScore);
            // Word color bands: below 60 uses c10, 80 and above uses c1, and 60 to 79 uses c3, so
            // 75 gets c3.
            int color = (word.getScore() < 60 ? R.color.c10 : (word.getScore() >= 80 ? R.color.c1 : R.color.c3));
            // A word that is not found (index below 0) or that runs past the text is still kept in
            // scores but gets no color span.
            if (index >= 0 && end <= spannableString.length()) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, color)), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private void showGradeIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        scoreView.setBackgroundResource(R.drawable.dub_img_getgrade);
        // The icon tap is handled by ReportAnalysisSentenceVH$1, which calls the listener's
        // onGradeClick.
        scoreView.setOnClickListener(new ReportAnalysisSentenceVH$1(this));
    }

    private void setScoreColor(Context context, int score, TextView tvScore) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(score), tvScore}, this, changeQuickRedirect, false, 16132, new Class[]{Context.class, Integer.TYPE, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        scoreView.setOnClickListener(null);
        try {
            // Score bands for the number: up to 60 uses c10, 61 to 80 good, 81 to 90 great, above
            // 90 excellent, so 85 uses m_dub_score_great. Any exception from the color lookup is
            // ignored and the text keeps its previous color.
            if (score <= 60) {
                tvScore.setTextColor(ContextCompat.getColor(context, R.color.c10));
            } else if (score <= 80) {
                tvScore.setTextColor(ContextCompat.getColor(context, R.color.m_dub_score_good));
            } else if (score <= 90) {
                tvScore.setTextColor(ContextCompat.getColor(context, R.color.m_dub_score_great));
            } else {
                tvScore.setTextColor(ContextCompat.getColor(context, R.color.m_dub_score_excellent));
            }
        } catch (Exception e) {
        }
    }
}
