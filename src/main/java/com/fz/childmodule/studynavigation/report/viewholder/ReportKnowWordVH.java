/*
 * Shows one word with its phonetic text and translation, and toggles playback of the word's
 * standard audio when the audio icon is tapped. It extends FZBaseViewHolder rather than the
 * BaseViewHolder used by the sentence holder. updateView stores the item in mData, which the click
 * handler reads, so it must run before any tap. The icon's AnimationDrawable runs during playback
 * and returns to its first frame when stopped by a tap or by the onAudioStop callback.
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
import com.fz.childmodule.studynavigation.report.ReportWord;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportKnowWordVH<D extends ReportWord> extends FZBaseViewHolder<D> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.tv_word)
    public TextView mTvWord;
    @BindView(R2.id.tv_phonetic)
    public TextView mTvPhonetic;
    @BindView(R2.id.img_audio)
    public ImageView mImgAudio;
    @BindView(R2.id.tv_translate)
    public TextView mTvTranslate;

    public D mData;
    public AudioPlayListener mAudioPlayListener;

    /**
     * The listener is required; both branches of the click handler call it.
     */
    public ReportKnowWordVH(@NonNull AudioPlayListener audioPlayListener) {
        mAudioPlayListener = audioPlayListener;
    }

    @Override
    public void findView(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 24358, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, parent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_study_navigation_item_learn_report_know_wrod;
    }

    @Override
    public void updateView(D d, int pos) {
        if (PatchProxy.proxy(new Object[]{d, new Integer(pos)}, this, changeQuickRedirect, false, 24359, new Class[]{ReportWord.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Kept so the later click can read the item's standard audio.
        mData = d;
        mTvWord.setText(d.getWord());
        mTvPhonetic.setText(d.getPhonetic());
        mTvTranslate.setText(d.getTranslate());
    }

    @OnClick(R2.id.img_audio)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24360, new Class[0], Void.TYPE).isSupported) {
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
            // Passes 0 for both offset and length, where the sentence holder passes a computed
            // range. How 0 is read is up to the AudioPlayListener.
            mAudioPlayListener.playAudio(mData.getStandardAudio(), 0, 0, new AudioStopListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAudioStop() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24362, new Class[0], Void.TYPE).isSupported) {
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
