/*
 * Binds one subtitle line of a dubbing exercise to a list row: its position and duration, the
 * sentence with a tappable span per word, an optional translation line, a recording progress bar,
 * score coloring and a teacher-analysis panel with up/down votes. bindSrt, reached through
 * updateView, redraws the row from a DubbingSrt. The row writes state back into that same object
 * (recordTime, isOpenSlowDub, vote flags, analysis visibility), so a later rebind restores it. The
 * host drives recording through startProgress and stopProgress, which run the animator built
 * during binding. Taps and vote results go out through OnDubbingItemListener.
 */
package com.fz.childmodule.dubbing.dub.view;

import android.animation.ValueAnimator;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.data.bean.DubExplainVote;
import com.fz.childmodule.dubbing.dub.model.DubbingAnalysis;
import com.fz.childmodule.dubbing.dub.model.DubbingScore;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.dub.model.DubbingTeacher;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.utils.CustomMovementMethod;
import com.fz.childmodule.dubbing.utils.ScoreViewUtils;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字幕内容ViewHolder
 */
public class DubbingItemVH extends ModuleBaseViewHolder {

    /**
     * Robust hot-patch hook shared by all instances. Each method first asks PatchProxy.proxy
     * whether a patch handles the call. When isSupported is true it returns at once, or returns
     * the patched result, and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The subtitle last bound by bindSrt. Click handlers, startProgress and stopProgress change
     * its fields directly, so values such as recordTime, isRecording and the vote flags outlive
     * this holder's binding.
     */
    public DubbingSrt mSrt;
    /**
     * Per-word results rebuilt by collectResult on every bind. Each entry's start is a character
     * index into mTvSrt, and the word-click listener matches it against the tapped selection start
     * to find that word's score, timing and audio.
     */
    public ArrayList<DubbingScore> mScores = new ArrayList<>();
    /**
     * Only used for the "position / total" label built in bindSrt.
     */
    public int mTotalCount;
    /**
     * Adapter position from the last bind, passed back to the listener and reused when a slow-dub
     * toggle rebinds the row.
     */
    public int mPosition;
    /**
     * Recreated on every bind so that its duration matches the line's current, possibly slowed,
     * length.
     */
    public ValueAnimator mProgressAnimator;
    /**
     * Set by stopProgress before end() is called. end() jumps the animator to its final value and
     * fires one more update, and this flag makes the update listener ignore that jump.
     */
    public boolean mProgressStopped;
    /**
     * Word-error tip overlay, created at most once in collectResult and dropped in bindSrt when
     * the bound line no longer flags the tip as shown.
     */
    public DubbingSrtErrorTipVH mErrorTipVH;
    /**
     * Created lazily on the first vote and reused for later votes.
     */
    public DubModel mDubModel;
    public OnDubbingItemListener mListener;
    /**
     * When non-empty, collectResult shows it in mTvTipActive and switches mTvTip to the alternate
     * background.
     */
    public String mTipText;
    /**
     * A non-empty value lets the analysis open without the unlock-count check in onClick.
     */
    public String mSourceTag;
    /**
     * isCnScore() decides whether the low-score word tip may appear. It is dereferenced on every
     * graded bind, so it must be non-null.
     */
    public CourseDetail mCourseDetail;

    @BindView(R2.id.layout_root) public RelativeLayout mLayoutRoot;
    @BindView(R2.id.tv_index) public TextView mTvIndex;
    @BindView(R2.id.tv_slow_dub) public TextView mTvSlowDub;
    @BindView(R2.id.tv_len) public TextView mTvLen;
    @BindView(R2.id.view_focus) public View mViewFocus;

    @BindView(R2.id.tv_srt) public TextView mTvSrt;
    @BindView(R2.id.btn_see) public ImageView mBtnSee;
    @BindView(R2.id.layout_tip) public ViewGroup mLayoutTip;
    @BindView(R2.id.tv_score) public TextView mTvScore;
    @BindView(R2.id.tv_transform) public TextView mTvTransform;
    @BindView(R2.id.btn_play) public Button mBtnPlay;
    @BindView(R2.id.btn_record) public Button mBtnRecord;
    @BindView(R2.id.pb_progress) public ProgressBar mPbProgress;

    @BindView(R2.id.btn_teacher_header) public ImageView mBtnTeacherHeader;
    @BindView(R2.id.text_teacher_name) public TextView mTextTeacherName;
    @BindView(R2.id.text_teacher_desc) public TextView mTextTeacherDesc;
    @BindView(R2.id.text_analysis) public TextView mTextAnalysis;

    @BindView(R2.id.view_dub_analysis) public LinearLayout mAnalysisLinear;
    @BindView(R2.id.view_dub_analysis_enter) public LinearLayout mAnalysisEnter;
    @BindView(R2.id.btn_open_analysis) public Button mAnalysisShow;
    @BindView(R2.id.btn_close_analysis) public Button mBtnAnalysisClose;
    @BindView(R2.id.analysis_enter_tip) public Button mAnalysisEnterTip;
    @BindView(R2.id.analysis_enter_tip_linear) public LinearLayout mAnalysisEnterTipLinear;
    @BindView(R2.id.scroll_view_analysis) public NestedScrollView mScrollViewAnalysis;
    @BindView(R2.id.tv_tip) public TextView mTvTip;
    @BindView(R2.id.tv_tip_active) public TextView mTvTipActive;
    @BindView(R2.id.mStamp) public ImageView mStamp; //踩
    @BindView(R2.id.mImsuppor) public ImageView mImsuppor; //点赞
    @BindView(R2.id.analysis_audio_player) public DubbingAnalysisAudioPlayer mAnalysisAudioPlayer;

    /**
     * Only stores the arguments. Views are bound later by the base holder, and nothing is drawn
     * until bindSrt runs.
     */
    public DubbingItemVH(CourseDetail courseDetail, int totalSize, String renewTipText, String sourceTag, @NonNull OnDubbingItemListener listener) {
        mTotalCount = totalSize;
        mTipText = renewTipText;
        mListener = listener;
        mSourceTag = sourceTag;
        mCourseDetail = courseDetail;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_dub_item;
    }

    /**
     * 更新字幕
     */
    public void bindSrt(DubbingSrt srt, int position) {
        if (PatchProxy.proxy(new Object[]{srt, new Integer(position)}, this, changeQuickRedirect, false, 3791, new Class[]{DubbingSrt.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Position is stored even when srt is null, but then mSrt keeps the previous line.
        mPosition = position;
        if (srt != null) {
            mSrt = srt;
            int originalDur = Math.round(srt.timeLen * 1.0f / 10);
            int timeLen = srt.timeLen;

            // Slow dubbing stretches the recording window by 1.25. For example, timeLen 3456
            // becomes (int)(3456 * 1.25) = 4320.
            if (srt.isOpenSlowDub) {
                timeLen = (int) (timeLen * 1.25);
            }
            mTvSlowDub.setSelected(mSrt.isOpenSlowDub);
            // Rounds to hundredths of a second. For example, 4320 gives round(432.0) = 432, then
            // 4.32, shown as "4.32s". For 3456 it gives round(345.6) = 346, shown as "3.46s".
            float secondTimeLen = Math.round(timeLen * 1.0f / 10) / 100F;
            setTimeLen(secondTimeLen);
            // position is 0-based, so the label shows position + 1 out of mTotalCount.
            mTvIndex.setText(mContext.getString(R.string.m_dub_srt_position, position + 1, mTotalCount));

            // 解析
            DubbingAnalysis analysis = mSrt.analysis;

            if (analysis != null) {
                // 老师信息
                DubbingTeacher teacher = analysis.teacher;
                // Every teacher field is reset to empty text or the default avatar when missing,
                // so a recycled row never keeps the previous line's teacher.
                if (teacher != null) {
                    if (teacher.name != null) {
                        mTextTeacherName.setText(teacher.name);
                    } else {
                        mTextTeacherName.setText("");
                    }
                    if (mSrt.analysis.teacher.description != null) {
                        mTextTeacherDesc.setText(mSrt.analysis.teacher.description);
                    } else {
                        mTextTeacherDesc.setText("");
                    }

                    if (mSrt.analysis.teacher.avatar != null) {
                        ChildImageLoader.getInstance().loadImage(mContext, mBtnTeacherHeader, mSrt.analysis.teacher.avatar);
                    } else {
                        mBtnTeacherHeader.setImageResource(R.drawable.dub_icon_my_img_default);
                    }
                } else {
                    mTextTeacherName.setText("");
                    mTextTeacherDesc.setText("");
                    mBtnTeacherHeader.setImageResource(R.drawable.dub_icon_my_img_default);
                }

                // 解析
                if (mSrt.analysis.explain_content != null) {
                    // explain_content is HTML, rendered through Html.fromHtml. A null value
                    // becomes an empty spanned text.
                    mTextAnalysis.setText(Html.fromHtml(mSrt.analysis.explain_content));
                } else {
                    mTextAnalysis.setText(Html.fromHtml(""));
                }

                // Runs after the text is set, because the height check is posted and reads the
                // laid-out analysis text.
                limitAnalysisHeight();

                // The server flag "1" or an earlier local selection turns the thumb-up on. An
                // earlier local selection keeps it on across rebinds until a tap clears it. The
                // same rule applies to the thumb-down below.
                if ((!TextUtils.isEmpty(srt.analysis.is_user_voteup) && srt.analysis.is_user_voteup.equals("1")) || mSrt.analysis.isZanSelect) {
                    mSrt.analysis.isZanSelect = true;
                } else {
                    mSrt.analysis.isZanSelect = false;
                }

                if ((!TextUtils.isEmpty(srt.analysis.is_user_votedown) && srt.analysis.is_user_votedown.equals("1")) || mSrt.analysis.isCaiSelect) {

                    mSrt.analysis.isCaiSelect = true;
                } else {
                    mSrt.analysis.isCaiSelect = false;
                }

                // Only called inside the analysis != null branch, because refreshVoteIcons
                // dereferences mSrt.analysis.
                refreshVoteIcons();
            }

            // The second line of srtBody, if any, is the translation. The first line is shown from
            // getFormatEnglish rather than from sentence[0].
            String[] sentence = srt.srtBody.split("\n");
            if (sentence.length >= 1) {
                // BufferType.SPANNABLE is required: setSelectable and collectResult both cast
                // mTvSrt.getText() to Spannable and add spans to it.
                mTvSrt.setText(srt.getFormatEnglish(), TextView.BufferType.SPANNABLE);
            }
            if (sentence.length >= 2) {
                mTvTransform.setVisibility(View.VISIBLE);
                mTvTransform.setText(sentence[1]);
            } else {
                mTvTransform.setVisibility(View.GONE);
            }

            //处理分词后的点击
            setSelectable(mTvSrt);

            // 含中文的字幕不处理单词点击
            String srtContent = mTvSrt.getText().toString().trim();
            // Matches any character in the CJK Unified Ideographs range. Removing the movement
            // method stops the word spans from receiving taps on such lines.
            if (Pattern.compile("[\u4e00-\u9fa5]").matcher(srtContent).find()) {
                mTvSrt.setMovementMethod(null);
            } else {
                mTvSrt.setMovementMethod(CustomMovementMethod.getInstance());
            }

            // 播放按钮显示状态
            mBtnPlay.setVisibility(srt.recordDataLen > 0 && srt.isCanDub ? View.VISIBLE : View.INVISIBLE);
            // 播放/停止播放
            mBtnPlay.setBackgroundResource(srt.isPlayingRecord ? R.drawable.m_dub_audio_pause_selector : R.drawable.m_dub_audio_play_selector);
            // 录音
            mBtnRecord.setEnabled(srt.isEnable && srt.isInitOk);
            mBtnRecord.setVisibility(srt.isCanDub ? View.VISIBLE : View.INVISIBLE);

            FZLogger.debug("DubbingItemVH", "timeLen == " + timeLen);
            // The max is the line length in milliseconds, so progress is measured in milliseconds.
            // srt.recordTime restores how far a dubbable line had progressed before the row was
            // rebound.
            mPbProgress.setMax(timeLen);
            mPbProgress.setProgress(srt.isCanDub ? srt.recordTime : 0);

            // 录音进度条动画
            mProgressAnimator = ValueAnimator.ofInt(0, mPbProgress.getMax()).setDuration(timeLen);
            mProgressAnimator.setInterpolator(new LinearInterpolator());
            mProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 3816, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Writing the value back to srt.recordTime lets a rebind during recording
                    // restore the bar to where it was.
                    if (!mProgressStopped) {
                        mPbProgress.setProgress((Integer) animation.getAnimatedValue());
                        srt.recordTime = mPbProgress.getProgress();
                        // Reaching the max reports the position captured at bind time and reveals
                        // the play button for the fresh recording.
                        if (mPbProgress.getProgress() >= mPbProgress.getMax()) {
                            mListener.onProgressFinished(position);
                            setPlayButtonVisible(true);
                        }
                    }
                }
            });
            mProgressAnimator.setTarget(mPbProgress);

            // 分数和单词表
            collectResult(srt);

            // Removes an error tip left from an earlier binding when this line does not own one,
            // so a recycled row does not show another line's tip.
            if (!mSrt.isShowWordErrorTip && mErrorTipVH != null) {
                mErrorTipVH.hide();
                mErrorTipVH = null;
            }


            //精讲
            mAnalysisEnter.setVisibility(View.GONE);
            if (mSrt.mAnalysisLinearShow) {
                mAnalysisEnter.setVisibility(View.VISIBLE);
                mAnalysisLinear.setVisibility(View.VISIBLE);
                mBtnAnalysisClose.setVisibility(View.VISIBLE);
                mAnalysisEnterTipLinear.setVisibility(View.GONE);
                mAnalysisShow.setVisibility(View.GONE);
                if (mSrt != null) {
                    DubbingAnalysis da = mSrt.analysis;
                    if (da != null) {
                        mAnalysisAudioPlayer.setAnalysis(da);
                    }
                }

            } else {
                mAnalysisLinear.setVisibility(View.GONE);
                mBtnAnalysisClose.setVisibility(View.GONE);

                if (mSrt.mAnalysisEnterTipShow) {

                    mAnalysisEnter.setVisibility(View.VISIBLE);
                    mAnalysisShow.setVisibility(View.GONE);

                    // For VIP users the hint appears only after a graded attempt scoring under 60.
                    // Any other VIP case shows the plain open button instead.
                    if (DubProviderManager.getInstance().mLoginProvider.getUser().is_vip == 1) {

                        GradeResult grade = srt.gradeResult;
                        if ((grade != null && grade.getTotalScore() < 60)) {
                            mAnalysisEnterTipLinear.setVisibility(View.VISIBLE);
                            //连续配音次数
                            int c = mSrt.dubCountContinue;
                            // The hint text depends on consecutive attempts. For example, c = 3 or
                            // more picks the first text, c = 1 or 2 the second, and c = 0 the
                            // default label.
                            if (c >= 3) {
                                mAnalysisEnterTip.setText("总是配不好，听听专业老师讲解吧");
                            } else if (c > 0) {
                                mAnalysisEnterTip.setText("行万里路不如名师指路，听老师讲解吧");
                            } else {
                                mAnalysisEnterTip.setText("配音讲解");
                            }
                            // The answer-tip bubble is hidden whenever an analysis entry is shown,
                            // so only one prompt sits under the sentence.
                            mLayoutTip.setVisibility(View.GONE);
                        } else {
                            mAnalysisEnterTipLinear.setVisibility(View.GONE);
                            mAnalysisShow.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Non-VIP users always get the hint container, with whatever text the
                        // button already holds.
                        mAnalysisEnterTipLinear.setVisibility(View.VISIBLE);
                        mLayoutTip.setVisibility(View.GONE);
                    }
                } else {
                    mAnalysisEnterTipLinear.setVisibility(View.GONE);
                    if (mSrt.mAnalysisEnterShow) {

                        mAnalysisEnter.setVisibility(View.VISIBLE);
                        mAnalysisShow.setVisibility(View.VISIBLE);

                        //连续配音次数
                        if (mSrt.dubCountContinue > 0) {
                            mAnalysisShow.setText("行万里路不如名师指路，听老师讲解吧");
                        } else {
                            mAnalysisShow.setText("配音讲解");
                        }
                        mLayoutTip.setVisibility(View.GONE);
                    }
                }
            }


            if (mAnalysisAudioPlayer != null) {
                // Replaced on each bind. Only the start of playback is forwarded, so the host can
                // stop other audio.
                mAnalysisAudioPlayer.setOnAudioPlayStatusChangeListener(new DubbingAnalysisAudioPlayer.OnAudioPlayStatusChangeListener() {
                    @Override
                    public void onPlayStart() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3818, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        OnDubbingItemListener l = DubbingItemVH.this.mListener;
                        if (l != null) {
                            l.onAudioPlayStart();
                        }
                    }

                    @Override
                    public void onPlayStop() {
                    }

                    @Override
                    public void onPlayComplete() {
                    }
                });
            }
        }

        // 聚焦显示
        if (!PatchProxy.proxy(new Object[]{mSrt}, this, changeQuickRedirect, false, 3792, new Class[]{DubbingSrt.class}, Void.TYPE).isSupported && mSrt.isFocus) {
            mSrt.isFocus = false;
            mViewFocus.setVisibility(View.VISIBLE);
            mViewFocus.postDelayed(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3813, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mViewFocus.setVisibility(View.GONE);
            }, 1000);
        }
        // Called on every bind, including when srt is null.
        limitProgressWidth();
    }

    /**
     * Requires mSrt and mSrt.analysis to be non-null. It only mirrors the two local vote flags
     * into the icons.
     */
    public final void refreshVoteIcons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3794, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mSrt.analysis.isZanSelect) {
            mImsuppor.setImageResource(R.drawable.m_dub_zan_selected_icon);
        } else {
            mImsuppor.setImageResource(R.drawable.m_dub_zan_dis_icon);
        }
        if (mSrt.analysis.isCaiSelect) {
            mStamp.setImageResource(R.drawable.m_dub_cai_selected_icon);
        } else {
            mStamp.setImageResource(R.drawable.m_dub_cai_dis_icon);
        }
    }

    /**
     * Showing is skipped when the button is already visible. Hiding uses INVISIBLE so the layout
     * keeps its space.
     */
    public void setPlayButtonVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3806, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (visible) {
            if (mBtnPlay.getVisibility() != View.VISIBLE) {
                mBtnPlay.setVisibility(View.VISIBLE);
            }
        } else {
            mBtnPlay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Posted so the measured width is read after layout. Above 150 dp the bar is pinned to 150 dp,
     * and its weight is zeroed so the LinearLayout parent honors the fixed width. The parent must
     * be a LinearLayout for the cast to succeed.
     */
    public void limitProgressWidth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3793, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mPbProgress.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3820, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (mPbProgress.getMeasuredWidth() > FZUtils.dpToPx(DubbingItemVH.this.mContext, 150)) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPbProgress.getLayoutParams();
                    params.width = FZUtils.dpToPx(DubbingItemVH.this.mContext, 150);
                    params.weight = 0;
                    mPbProgress.setLayoutParams(params);
                }
            }
        });

    }

    /**
     * 处理分词后的点击
     */
    private void setSelectable(final TextView mTvSrt) {
        if (PatchProxy.proxy(new Object[]{mTvSrt}, this, changeQuickRedirect, false, 3807, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Spans added to this object appear in mTvSrt directly, because the text was set with
        // BufferType.SPANNABLE.
        Spannable spannable = (Spannable) mTvSrt.getText();
        // The trailing space guarantees the last word is closed by a space index, so the loop
        // below also creates a span for it.
        String content = mTvSrt.getText().toString().trim() + " ";  //最后加一个空格
        // One listener is shared by every word span. Which word was tapped comes only from the
        // view's selection at click time.
        View.OnClickListener wordClickListener = v -> {
            TextView textView = (TextView) v;
            // The selection marks the tapped word span. A selection that runs past the end of the
            // text, or has no valid start, is reported as "word not found".
            int start = textView.getSelectionStart();
            int end = textView.getSelectionEnd();
            String title;
            if (start >= 0 && end <= textView.length()) {
                CharSequence charSequence = textView.getText().subSequence(start, end);
                title = charSequence.toString();
                // Strips punctuation such as quotes or commas. A selection with no letters yields
                // null, which the empty check turns into the "word not found" toast.
                title = getPurifyWord(title);
            } else {
                FZToast.showShortToast(mContext, "没有找到相关单词");
                return;
            }
            if (TextUtils.isEmpty(title)) {
                FZToast.showShortToast(mContext, "没有找到相关单词");
                return;
            }
            String audioPath = "";
            int score = 0;
            int startTime = 0;
            int durTime = 0;
            // Finds the score entry whose start equals the tapped span start. If several match,
            // the last one wins. Without a grade, audioPath stays "" and the three numbers stay 0.
            for (int i = 0; i < mScores.size(); i++) {
                if (start == mScores.get(i).start) {
                    score = mScores.get(i).score;
                    startTime = mScores.get(i).startTime;
                    durTime = mScores.get(i).durTime;
                    audioPath = mScores.get(i).audioUrl;
                }
            }
            FZLogger.debug("" + score);
            mListener.onWordClick(title, audioPath, score, startTime, durTime, this);
        };
        Integer[] spaceIndexs = getIndexOfSpace(content);
        // Spans are limited to the first line. A text with no newline, or one starting with it
        // (index 0), uses the whole length instead.
        int endIndex = spannable.toString().indexOf('\n');
        if (endIndex <= 0) {
            endIndex = spannable.length();
        }

        int startIndex = 0;
        for (Integer spaceIndex : spaceIndexs) {
            int spanPos = endIndex;
            if (spaceIndex < endIndex) {
                spanPos = spaceIndex;
            }

            // Skips zero-length ranges, such as those produced by two adjacent spaces.
            if (startIndex < spanPos) {
                ClickableSpan span = new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View widget) {
                        if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 3825, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            return;
                        }
                        wordClickListener.onClick(widget);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 3826, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Overrides the default link look: words keep color c3 and get no
                        // underline.
                        ds.setColor(mContext.getResources().getColor(R.color.c3));
                        ds.setUnderlineText(false);
                    }
                };
                spannable.setSpan(span, startIndex, spanPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanPos == endIndex) {
                break;
            }
            // The next word starts just after the space that closed this one.
            startIndex = spanPos + 1;
        }

    }

    /**
     * 所有空格的位置
     */
    private Integer[] getIndexOfSpace(String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 3809, new Class[]{String.class}, Integer[].class);
        if (proxyResult.isSupported) {
            return (Integer[]) proxyResult.result;
        }
        int index = content.indexOf(' ', 0);
        List<Integer> indexes = new ArrayList<>();
        while (index != -1) {
            indexes.add(index);
            index = content.indexOf(' ', index + 1);
        }
        return indexes.toArray(new Integer[0]);
    }

    /**
     * 去掉单词首尾的非字母字符
     */
    private String getPurifyWord(String title) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 3810, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Trims non-letters from both ends. For example, "\"Hello,\"" gives "Hello" (first letter
        // at 1, last at 5). A string with no letter gives null.
        String word = null;
        for (int i = 0; i < title.length(); i++) {
            if (Character.isLetter(title.charAt(i))) {
                word = title.substring(i);
                break;
            }
        }
        if (word == null) {
            return null;
        }
        for (int i = word.length() - 1; i >= 0; i--) {
            if (Character.isLetter(word.charAt(i))) {
                word = word.substring(0, i + 1);
                break;
            }
        }
        return word;
    }

    /**
     * With no grade it sets up the "see answer" prompts. With a grade it shows the clamped total,
     * records each word's position and timing in mScores, and colors each word by its score.
     */
    private void collectResult(DubbingSrt srt) {
        if (PatchProxy.proxy(new Object[]{srt}, this, changeQuickRedirect, false, 3796, new Class[]{DubbingSrt.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared even when there is no grade, so word taps on an ungraded line never use an
        // earlier line's scores.
        mScores.clear();
        GradeResult gradeResult = srt.gradeResult;
        if (gradeResult == null) {

            View.OnClickListener l = new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3822, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    mListener.onSeeAnswer();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            // isShowTextTip shows both the tip bubble and the see button, isShowImgTip shows only
            // the button, and otherwise both are hidden. Both open the answer through onSeeAnswer.
            if (srt.isShowTextTip) {
                mLayoutTip.setVisibility(View.VISIBLE);
                // This reads the entry's visibility from before this bind's analysis block runs.
                // The analysis block can hide the bubble again afterwards.
                if (mAnalysisEnter != null && mAnalysisEnter.getVisibility() == View.VISIBLE) {
                    mLayoutTip.setVisibility(View.GONE);
                }
                mTvTip.setOnClickListener(l);
                mTvTip.setText("");
                mTvScore.setVisibility(View.GONE);
                mBtnSee.setVisibility(View.VISIBLE);
                mBtnSee.setOnClickListener(l);
            } else if (srt.isShowImgTip) {
                mLayoutTip.setVisibility(View.GONE);
                mTvScore.setVisibility(View.GONE);
                mBtnSee.setVisibility(View.VISIBLE);
                mBtnSee.setOnClickListener(l);
            } else {
                mLayoutTip.setVisibility(View.GONE);
                mTvScore.setVisibility(View.GONE);
                mBtnSee.setVisibility(View.GONE);
            }
        } else {
            mTvScore.setVisibility(View.VISIBLE);
            int totalScore = gradeResult.getTotalScore();
            // The display is clamped to 0..100. For example, 105 shows "100" and -3 shows "0".
            if (totalScore > 100) {
                totalScore = 100;
            }
            if (totalScore < 0) {
                totalScore = 0;
            }
            mTvScore.setText(String.valueOf(totalScore));
            // Removes any answer listener set while the line was ungraded, so tapping the score
            // does nothing.
            mTvScore.setOnClickListener(null);
            if (mCourseDetail.isCnScore()) {
                ScoreViewUtils.applyScoreImageStyle(mContext, totalScore, mTvScore);
            } else {
                ScoreViewUtils.applyScoreImageStyle(mContext, totalScore, mTvScore);
            }
            if (gradeResult.getWordResultList() != null) {

                Spannable spannable = (Spannable) mTvSrt.getText();

                // Each word is searched from the end of the previous match, so repeated words map
                // to successive occurrences. For example, in "to be or not to be" the second "to"
                // is found at 13, not 0.
                int offset = 0;
                for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()) {
                    if (!TextUtils.isEmpty(wordResult.getWord())) {

                        // The search ignores case on both sides, which keeps the indices aligned
                        // because the text length does not change.
                        int start = spannable.toString().toLowerCase().indexOf(wordResult.getWord().toLowerCase(), offset);
                        offset = start + wordResult.getWord().length();
                        DubbingScore dubbingScore = new DubbingScore();

                        dubbingScore.end = offset;//结束位置
                        dubbingScore.startTime = wordResult.getStart();//开始时间
                        dubbingScore.endTime = wordResult.getEnd();
                        dubbingScore.durTime = wordResult.getDur();
                        dubbingScore.start = start;//开始位置
                        dubbingScore.color = 0;
                        dubbingScore.score = wordResult.getScore();
                        dubbingScore.audioUrl = wordResult.getAudioUrl();

                        FZLogger.debug(dubbingScore.startTime + "durTime  " + dubbingScore.durTime);
                        mScores.add(dubbingScore);

                        int color = 0;
                        // Below 60 uses c10, below 80 uses c3, and the rest uses c1. For example,
                        // scores 59, 75 and 85 get c10, c3 and c1.
                        if (wordResult.getScore() < 60) {
                            color = R.color.c10;

                            // The tip is shown only while the preference flag is unset and the
                            // course is not Chinese-scored. The flag is set before showing, so at
                            // most one tip appears until the preference is reset.
                            if (!DubPreferenceHelper.instance.isSrtErrorTip() && !mCourseDetail.isCnScore()) {
                                DubPreferenceHelper.instance.setSrtErrorTip(true);
                                if (mErrorTipVH == null) {
                                    mErrorTipVH = new DubbingSrtErrorTipVH();
                                    mErrorTipVH.inflate(mLayoutRoot);
                                    mErrorTipVH.show(mTvSrt, wordResult.getWord());
                                    srt.isShowWordErrorTip = true;
                                }
                            }
                        } else if (wordResult.getScore() < 80) {
                            color = R.color.c3;
                        } else {
                            color = R.color.c1;
                        }


                        // A word that was not found (start -1), or a range past the end, is left
                        // uncolored instead of passing invalid bounds to setSpan.
                        if (start >= 0 && offset <= spannable.length()) {
                            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, color)), start, offset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            //分数
            mBtnSee.setVisibility(View.GONE);
            mLayoutTip.setVisibility(View.GONE);
        }
        // Runs for graded and ungraded lines alike, switching the tip background depending on
        // whether mTipText is set.
        if (TextUtils.isEmpty(mTipText)) {
            mTvTipActive.setVisibility(View.GONE);
            mTvTip.setBackgroundResource(R.drawable.dub_img_poptxt);
        } else {
            mTvTipActive.setVisibility(View.VISIBLE);
            mTvTipActive.setText(mTipText);
            mTvTip.setBackgroundResource(R.drawable.dub_img_poptxt3);
        }
    }

    /**
     * Expands the panel and starts its audio right away, and records mAnalysisLinearShow so
     * rebinds keep it open. It requires mSrt to be non-null.
     */
    public final void showAnalysis() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mAnalysisLinear.setVisibility(View.VISIBLE);
        if (mSrt != null) {
            DubbingAnalysis da = mSrt.analysis;
            if (da != null) {
                mAnalysisAudioPlayer.setAnalysis(da);
            }
        }
        mBtnAnalysisClose.setVisibility(View.VISIBLE);
        mAnalysisShow.setVisibility(View.GONE);
        mAnalysisEnterTipLinear.setVisibility(View.GONE);
        mSrt.mAnalysisLinearShow = true;
        mAnalysisAudioPlayer.play();
        limitAnalysisHeight();

    }

    /**
     * mSrt.isRecording is what blocks the slow-dub toggle. start() replays the animator from 0, so
     * the bar restarts from empty. If the row was never bound with a subtitle, no animator exists
     * and only the flag changes.
     */
    public void startProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3804, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSrt.isRecording = true;
        if (mProgressAnimator != null) {
            FZLogger.info(FZLogger.loganTag("DubbingItemVH"), "进度条开始---->startProgress");
            mProgressStopped = false;
            mProgressAnimator.start();
        }
    }

    /**
     * Only pauses the analysis audio. The player itself stays usable for the next play.
     */
    public void releaseAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3802, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mAnalysisAudioPlayer != null) {
            mAnalysisAudioPlayer.pause();
        }
    }

    /**
     * The stopped flag must be set before end(). end() reports the final value to the update
     * listener, and without the flag that would fill the bar, overwrite recordTime and fire
     * onProgressFinished.
     */
    public void stopProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSrt.isRecording = false;
        if (mProgressAnimator != null) {
            mProgressStopped = true;
            mProgressAnimator.end();
        }
    }

    /**
     * Takes seconds and always prints two decimals, for example 3.5f as "3.50s".
     */
    private void setTimeLen(float timeLenS) {
        if (PatchProxy.proxy(new Object[]{new Float(timeLenS)}, this, changeQuickRedirect, false, 3799, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTvLen.setText(String.format("%.2fs", timeLenS));
    }

    /**
     * Posted so the analysis text has been laid out. Content at or above 128 dp pins the scroll
     * area to 128 dp. Shorter content leaves the current height unchanged.
     */
    public final void limitAnalysisHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3795, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mItemView.post(new Runnable() {
            @Override
            public void run() { // 讲解内容过高时，把滚动区域高度限制为128dp
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3821, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (mTextAnalysis.getHeight() >= FZUtils.dpToPx(mContext, 128)) {
                    ViewGroup.LayoutParams layoutParams = mScrollViewAnalysis.getLayoutParams();
                    layoutParams.height = FZUtils.dpToPx(mContext, 128);
                    mScrollViewAnalysis.setLayoutParams(layoutParams);
                }
            }
        });

    }

    /**
     * ButterKnife routes every listed view here. The handler branches on the view id, and each
     * branch reads or changes mSrt, so the row must be bound first.
     */
    @OnClick({R2.id.btn_play, R2.id.btn_record, R2.id.btn_close_analysis, R2.id.btn_open_analysis, R2.id.analysis_enter_tip, R2.id.btn_teacher_header, R2.id.mStamp, R2.id.mImsuppor, R2.id.tv_slow_dub})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3797, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.tv_slow_dub) {
            // Toggling is ignored while recording, because rebinding rebuilds the progress
            // animator the recording is using.
            if (!mSrt.isRecording) {
                mSrt.isOpenSlowDub = !mSrt.isOpenSlowDub;
                mTvSlowDub.setSelected(mSrt.isOpenSlowDub);
                // A full rebind recomputes the length label, progress max and animator duration
                // with or without the 1.25 factor.
                bindSrt(mSrt, mPosition);
                mListener.onSlowDubChanged(mPosition, mSrt.isOpenSlowDub);
            }
        } else if (view.getId() == R.id.btn_play) {
            // Analysis audio is paused for both play and record so it never overlaps the user's
            // audio.
            mListener.onPlayClick(mPosition, this);
            mAnalysisAudioPlayer.pause();

        } else if (view.getId() == R.id.btn_record) {
            mListener.onRecordClick(mPosition, this);
            mAnalysisAudioPlayer.pause();

        } else if (view.getId() == R.id.btn_close_analysis) {

            // Closing keeps the entry visible, either as the hint container or as the open button,
            // according to mAnalysisEnterTipShow.
            mAnalysisLinear.setVisibility(View.GONE);
            mBtnAnalysisClose.setVisibility(View.GONE);

            mSrt.mAnalysisLinearShow = false;

            if (mSrt.mAnalysisEnterTipShow) {
                mAnalysisShow.setVisibility(View.GONE);
                mAnalysisEnterTipLinear.setVisibility(View.VISIBLE);
                mLayoutTip.setVisibility(View.GONE);
            } else {
                mAnalysisShow.setVisibility(View.VISIBLE);
                mLayoutTip.setVisibility(View.GONE);
                mAnalysisEnterTipLinear.setVisibility(View.GONE);
            }
            mAnalysisAudioPlayer.pause();

        } else if (view.getId() == R.id.btn_open_analysis || view.getId() == R.id.analysis_enter_tip) {

            // The unlock check applies only when the preference allows analysis and the user is
            // neither SVIP nor arriving with a source tag. In every other case the panel opens at
            // once.
            boolean true1 = DubPreferenceHelper.instance.isAnalysisAllowed();
            boolean true2 = DubProviderManager.getInstance().getLoginProvider().getUser().isSvip() || !TextUtils.isEmpty(mSourceTag);

            if (true1 && !true2) {
                // An analysis already opened for this course and analysis id opens again without
                // using an unlock.
                boolean open = DubPreferenceHelper.instance.isAnalysisOpened(mSrt.analysis.course_id + "", mSrt.analysis.id + "");
                if (open) {
                    showAnalysis();
                } else {
                    //解析是否可以看
                    int courseUnlockCount = DubPreferenceHelper.instance.getAnalysisUnlockCount();
                    int openAmount = DubPreferenceHelper.instance.getAnalysisUnlockDay();

                    // Opening a new analysis needs the unlock count to reach the day value plus
                    // one. For example, count 3 with day 2 is allowed and recorded, while count 2
                    // with day 2 is refused through onDubLimitReached.
                    if (courseUnlockCount < openAmount + 1) {
                        if (mListener != null) {
                            mListener.onDubLimitReached();
                        }
                    } else {
                        DubPreferenceHelper.instance.setOpenAnalysisDay(mSrt.analysis.course_id + "", mSrt.analysis.id + "");
                        showAnalysis();
                    }
                }
            } else {
                showAnalysis();
            }
        } else if (view.getId() == R.id.btn_teacher_header) {

        } else if (view.getId() == R.id.mImsuppor) {

            // Up and down votes exclude each other: toggling one always clears the other before
            // the icons refresh and the vote is sent.
            if (mSrt.analysis.isZanSelect) {
                mSrt.analysis.isZanSelect = false;
            } else {
                mSrt.analysis.isZanSelect = true;
            }
            mSrt.analysis.isCaiSelect = false;
            refreshVoteIcons();
            submitVote(1);


        } else if (view.getId() == R.id.mStamp) {

            if (mSrt.analysis.isCaiSelect) {
                mSrt.analysis.isCaiSelect = false;
            } else {
                mSrt.analysis.isCaiSelect = true;
            }
            mSrt.analysis.isZanSelect = false;
            refreshVoteIcons();
            submitVote(-1);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Adapter entry point. data must be a DubbingSrt or null, because it is cast before bindSrt.
     */
    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 3812, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindSrt((DubbingSrt) data, position);
    }

    /**
     * 点赞/点踩
     *
     * @param voteType 1：点赞  -1：点踩
     */
    public final void submitVote(int voteType) {
        if (PatchProxy.proxy(new Object[]{new Integer(voteType)}, this, changeQuickRedirect, false, 3798, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The status reflects the flag after the tap: 1 when the vote is now selected, 0 when it
        // was cleared. For example, tapping an unselected thumb-down sends voteType -1 with status
        // 1.
        int voteStatus = 0;
        if (voteType == 1) {

            voteStatus = mSrt.analysis.isZanSelect ? 1 : 0;
        } else {
            voteStatus = mSrt.analysis.isCaiSelect ? 1 : 0;
        }

        DubbingSrt srt = mSrt;

        int courseId = 0;
        int explainId = 0; //讲解id

        // With no bound line, both ids stay 0. A bound line must carry a non-null analysis.
        if (srt != null) {
            DubbingAnalysis first = srt.analysis;
            explainId = first.id;
            courseId = first.course_id;
        }
        if (mDubModel == null) {
            mDubModel = new DubModel();
        }

        // The request only runs once FZNetBaseSubscription.subscribe is called. The vote icons
        // were already changed locally before sending.
        Observable<FZResponse<DubExplainVote>> autoComposeSrt = mDubModel.submitVote(explainId, courseId, voteType, voteStatus);

        FZNetBaseSubscription.subscribe(autoComposeSrt, new FZNetBaseSubscriber<FZResponse<DubExplainVote>>() {
            @Override
            public void onSuccess(FZResponse<DubExplainVote> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3823, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // Only a down vote whose response marks isFirst as "1" pauses the audio, passes
                // the response to onExplainVoted and reports 1. Every other success reports 0 with
                // the vote label.
                if (response != null) {
                    DubExplainVote data = response.data;
                    if (-1 == voteType) {
                        if ("1".equals(data.isFirst)) {
                            mAnalysisAudioPlayer.pause();
                            onExplainVoted(data);
                            mListener.onVoteClick("踩", mPosition, 1);
                        } else {
                            mListener.onVoteClick("踩", mPosition, 0);
                        }
                    } else {
                        mListener.onVoteClick("赞", mPosition, 0);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3824, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failure only runs the base handling. The local vote flags and icons stay as
                // the tap left them.
                super.onFail(msg);
            }

        });
    }

    /**
     * 首次点踩成功
     */
    private void onExplainVoted(DubExplainVote explainVote) {
        if (PatchProxy.proxy(new Object[]{explainVote}, this, changeQuickRedirect, false, 3800, new Class[]{DubExplainVote.class}, Void.TYPE).isSupported) {
            return;
        }
        // Forwards the first-down-vote response to the host unchanged.
        mListener.onExplainVoted(explainVote);
    }

    /**
     * Only swaps the icon between pause and play. Visibility is left to setPlayButtonVisible and
     * bindSrt.
     */
    public void setPlayButtonPlaying(boolean playing) {
        if (PatchProxy.proxy(new Object[]{new Byte(playing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3805, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mBtnPlay.setBackgroundResource(playing ? R.drawable.m_dub_audio_pause_selector : R.drawable.m_dub_audio_play_selector);
    }

    /**
     * Callbacks from this row to its host. Most receive the adapter position or this holder, so
     * the host can drive startProgress, stopProgress and setPlayButtonPlaying on the right row.
     */
    public interface OnDubbingItemListener {

        void onRecordClick(int position, DubbingItemVH itemVH);

        void onPlayClick(int position, DubbingItemVH itemVH);

        /**
         * audioPath, score and both times are the values from the matched mScores entry, or "" and
         * zeros when the line is ungraded.
         */
        void onWordClick(String word, String audioPath, int score, int startTime, int durTime, DubbingItemVH itemVH);

        void onSeeAnswer();

        /**
         * Fired from the animator once the bar reaches its max, with the position captured when
         * the row was bound.
         */
        void onProgressFinished(int position);

        void onSlowDubChanged(int position, boolean slow);

        void onItemFinished();

        void onDubLimitReached();

        /**
         * isFirst is 1 only for a first successful down vote. Up votes always report 0.
         */
        void onVoteClick(String vote, int position, int isFirst);

        void onAudioPlayStart();

        void onExplainVoted(DubExplainVote explainVote);
    }
}
