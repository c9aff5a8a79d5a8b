/*
 * Shows one sentence with its translation and toggles playback of the sentence's audio when the
 * audio icon is tapped. updateView stores the item in mData, which the click handler reads, so it
 * must run before any tap. Playback goes through the AudioPlayListener given to the constructor.
 * The icon's AnimationDrawable runs during playback and returns to its first frame when stopped,
 * either by a tap or by the onAudioStop callback.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.fz.childmodule.studynavigation.report.AudioPlayListener;
import com.fz.childmodule.studynavigation.report.AudioStopListener;
import com.fz.childmodule.studynavigation.report.ReportSentence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ReportKnowSentenceVH<D extends ReportSentence> extends BaseViewHolder<D> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.tv_sentence)
    public TextView mTvSentence;
    @BindView(R2.id.tv_translate)
    public TextView mTvTranslate;
    @BindView(R2.id.img_audio)
    public ImageView mImgAudio;

    public D mData;
    public AudioPlayListener mAudioPlayListener;

    /**
     * The listener is required; both branches of the click handler call it.
     */
    public ReportKnowSentenceVH(@NonNull AudioPlayListener audioPlayListener) {
        mAudioPlayListener = audioPlayListener;
    }

    @Override
    public void findView(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 24351, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, parent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_study_navigation_item_learn_report_know_sentence;
    }

    @Override
    public void updateView(D d, int pos) {
        if (PatchProxy.proxy(new Object[]{d, new Integer(pos)}, this, changeQuickRedirect, false, 24352, new Class[]{ReportSentence.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Kept so the later click can read the item's audio and time range.
        mData = d;
        mTvSentence.setText(d.getSentence());
        mTvTranslate.setText(d.getTranslate());
    }

    @OnClick(R2.id.img_audio)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24353, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The icon's drawable must be an AnimationDrawable. Its running state is the only
        // play/stop state this holder keeps.
        final AnimationDrawable animationDrawable = (AnimationDrawable) mImgAudio.getDrawable();
        if (animationDrawable.isRunning()) {
            mAudioPlayListener.stopAudio();
            animationDrawable.stop();
            // Returns the icon to its first frame so it does not stay on a middle frame.
            animationDrawable.selectDrawable(0);
        } else {
            animationDrawable.start();
            // Plays part of the original audio: offset getStart and length getEnd minus getStart.
            // For example, start 1200 and end 3500 give length 2300, in whatever unit
            // ReportSentence uses.
            mAudioPlayListener.playAudio(mData.getOriginalAudio(), mData.getStart(), mData.getEnd() - mData.getStart(), new AudioStopListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAudioStop() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24355, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Resets the same drawable captured above, so the icon stops when playback
                    // ends on its own.
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
            });
        }
    }
}
