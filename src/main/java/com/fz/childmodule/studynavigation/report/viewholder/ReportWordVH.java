/*
 * Shows one ReportWord row of a learning report list: the word, its translation and phonetic text,
 * and a divider above every row but the first. The adapter calls updateView with each item and its
 * position, and the item is kept in mData. Tapping the speaker image uses the image's frame
 * animation as the playing flag. If it is running, the audio is stopped through the
 * AudioPlayListener; if not, the animation starts and the item's standard audio is played. Views
 * are injected by ReportWordVH_ViewBinding.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.fz.childmodule.studynavigation.report.AudioPlayListener;
import com.fz.childmodule.studynavigation.report.AudioStopListener;
import com.fz.childmodule.studynavigation.report.ReportWord;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ReportWordVH<D extends ReportWord> extends BaseViewHolder {
    /**
     * Patch hook checked at the top of each method: when PatchProxy reports a registered patch
     * supports the call, the patched code runs and the body here is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.tv_word)
    public TextView mTvWord;
    @BindView(R2.id.tv_translate)
    public TextView mTvTranslate;
    @BindView(R2.id.img_standard_audio)
    public ImageView mImgStandardAudio;
    @BindView(R2.id.tv_phonetic)
    public TextView mTvPhonetic;
    @BindView(R2.id.view_top_line)
    public View mViewTopLine;

    public AudioPlayListener mAudioPlayListener;
    /**
     * Set by updateView and read when the speaker is tapped, so a row must be bound before its
     * audio can be played.
     */
    public D mData;

    public ReportWordVH(@NonNull AudioPlayListener listener) {
        mAudioPlayListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_study_navigation_item_learn_report_word;
    }

    @Override
    public void findView(View itemView) {

    }

    @Override
    public void updateView(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 24414,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The cast to D is unchecked, so the typed overload's ReportWord parameter is what rejects
        // an item of another type, with a ClassCastException.
        updateView((D) object, position);
    }

    public void updateView(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 24411,
                new Class[]{ReportWord.class, int.class}, void.class).isSupported) {
            return;
        }
        mData = data;
        mTvWord.setText(data.getWord());
        mTvTranslate.setText(data.getTranslate());
        mTvPhonetic.setText(data.getPhonetic());
        // Position 0 gives GONE and position 3 gives VISIBLE. Both cases are set because a
        // recycled holder keeps the visibility from its last row.
        mViewTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R2.id.img_standard_audio)
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24412, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        int id = view.getId();
        if (id != R.id.img_standard_audio) return;

        // The speaker image's drawable must be an AnimationDrawable. Whether it is running is the
        // only record of whether this row is playing.
        final AnimationDrawable animationDrawableStandard = (AnimationDrawable) mImgStandardAudio.getDrawable();

        // A running animation means the audio is playing, so this tap stops the audio and resets
        // the icon.
        if (animationDrawableStandard.isRunning()) {
            mAudioPlayListener.stopAudio();
            stopAudioAnimation(animationDrawableStandard);
        } else {
            // The animation starts before the play request so the icon responds at once. The
            // AudioStopListener handed over resets this same drawable when the listener reports
            // that playback stopped.
            animationDrawableStandard.start();
            mAudioPlayListener.playAudio(mData.getStandardAudio(), 0, 0, new AudioStopListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAudioStop() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24416, new Class[0],
                            void.class).isSupported) {
                        return;
                    }
                    stopAudioAnimation(animationDrawableStandard);
                }
            });
        }
    }

    /**
     * Stops the animation and shows frame 0, so the icon returns to its first picture instead of
     * freezing on whichever frame was showing.
     */
    private void stopAudioAnimation(@NonNull AnimationDrawable animationDrawable) {
        if (PatchProxy.proxy(new Object[]{animationDrawable}, this, changeQuickRedirect, false, 24413,
                new Class[]{AnimationDrawable.class}, void.class).isSupported) {
            return;
        }
        animationDrawable.stop();
        animationDrawable.selectDrawable(0);
    }
}
