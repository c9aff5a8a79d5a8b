/*
 * Shows one error sentence of a report with its translation, colors the low-scored words inside
 * it, and lets the user play the original clip or their own recording. updateView stores the item
 * in mData and builds the colored text. onViewClicked later reads mData, so a tap depends on a
 * prior bind. Each play button toggles: if the frame animation is running, playback and animation
 * stop. Otherwise the animation starts and AudioPlayListener is asked to play, with a stop
 * callback that resets the animation.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.fz.childmodule.studynavigation.report.AudioPlayListener;
import com.fz.childmodule.studynavigation.report.AudioStopListener;
import com.fz.childmodule.studynavigation.report.ReportSentence;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReportSentenceVH<D extends ReportSentence> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last bound item; the click handler takes the audio sources and timing from it.
     */
    public D mData;
    @BindView(R2.id.tv_translate)
    public TextView mTvTranslate;
    @BindView(R2.id.tv_sentence)
    public TextView mTvSentence;
    @BindView(R2.id.view_top_line)
    public View mViewTopLine;
    @BindView(R2.id.img_original_sound)
    public ImageView mImgOriginalSound;
    @BindView(R2.id.tv_original_sound)
    public TextView mTvOriginalSound;
    @BindView(R2.id.tv_your_sound)
    public TextView mTvYourSound;
    @BindView(R2.id.img_yourl_sound)
    public ImageView mImgYourSound;
    public AudioPlayListener mAudioPlayListener;

    public ReportSentenceVH(@NonNull AudioPlayListener listener) {
        mAudioPlayListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_study_navigation_item_learn_report_sentence;
    }

    @Override
    public void findView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 24376, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void updateView(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 24380, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateView((D) object, position);
    }

    public void updateView(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 24377, new Class[]{ReportSentence.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mData = data;
        mTvTranslate.setText(data.getTranslate());
        // Spans are placed on the full sentence text, and matching runs on the same string, so
        // match offsets map directly to span positions.
        SpannableString spannableString = new SpannableString(data.getSentence());
        if (FZUtils.isNotEmptyList(data.getWordList())) {
            int oldStart = -1;
            for (ReportSentence.Word bean : data.getWordList()) {
                // Null entries and words scoring 60 or above stay uncolored; a score of 59 is
                // colored and 60 is not.
                if (null == bean || bean.getScore() >= 60) {
                    continue;
                }
                // The word is quoted, so characters such as '.' or '(' inside it match themselves.
                String word = "\\b" + Pattern.quote(bean.getWord()) + "\\b";
                // Every whole-word occurrence is colored, not only the first; 'is' matches on its
                // own but not inside 'this'.
                Pattern p = Pattern.compile(word);
                Matcher m = p.matcher(data.getSentence());
                while (m.find()) {
                    // oldStart carries over between words, so a match is skipped only when it
                    // starts at the index of the span colored just before it. For example, the
                    // same low-scored word listed twice for the sentence 'go' is colored once.
                    if (m.start() != oldStart) {
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from extending to text inserted
                        // at either edge of the match.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c10)), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        oldStart = m.start();
                    }
                }
            }
        }
        mTvSentence.setText(spannableString);
        // The first row hides its top divider, so lines appear only between rows.
        mViewTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * ButterKnife.bind in findView also wires these two layouts to this method, so taps reach it
     * only after findView.
     */
    @OnClick({R2.id.layout_original_sound, R2.id.layout_yourl_sound})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24378, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        if (id == R.id.layout_original_sound) {
            // The cast requires the image's drawable to be an AnimationDrawable; any other
            // drawable throws ClassCastException on tap.
            AnimationDrawable drawable_born = (AnimationDrawable) mImgOriginalSound.getDrawable();
            if (drawable_born.isRunning()) {//如果播放中，动画关闭
                mAudioPlayListener.stopAudio();
                stopAudioAnimation(drawable_born);
            } else {
                drawable_born.start();
                // The original clip is requested from getStart() for getEnd() - getStart(); a
                // start of 1200 and an end of 3500 pass 1200 and 2300.
                mAudioPlayListener.playAudio(mData.getOriginalAudio(), mData.getStart(), mData.getEnd() - mData.getStart(), new AudioStopListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAudioStop() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24382, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // The callback resets the drawable captured at tap time, so it stops the
                        // icon that was started.
                        stopAudioAnimation(drawable_born);
                    }
                });
            }
        } else if (id == R.id.layout_yourl_sound) {
            AnimationDrawable drawable_born = (AnimationDrawable) mImgYourSound.getDrawable();
            if (drawable_born.isRunning()) {//如果播放中，动画关闭
                mAudioPlayListener.stopAudio();
                stopAudioAnimation(drawable_born);
            } else {
                drawable_born.start();
                // The user's recording is requested with 0 for both timing arguments; its stop
                // callback works as for the original clip.
                mAudioPlayListener.playAudio(mData.getMyAudio(), 0, 0, new AudioStopListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAudioStop() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24383, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        stopAudioAnimation(drawable_born);
                    }
                });
            }
        }

    }

    /**
     * Stopping alone leaves the animation on its current frame, so selecting frame 0 returns the
     * icon to its first image. Both tap paths and both stop callbacks use this.
     */
    private void stopAudioAnimation(@NonNull AnimationDrawable drawable_born) {
        if (PatchProxy.proxy(new Object[]{drawable_born}, this, changeQuickRedirect, false, 24379, new Class[]{AnimationDrawable.class}, Void.TYPE).isSupported) {
            return;
        }
        drawable_born.stop();
        drawable_born.selectDrawable(0);
    }
}
