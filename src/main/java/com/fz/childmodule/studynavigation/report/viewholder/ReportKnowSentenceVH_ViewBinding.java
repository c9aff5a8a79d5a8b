/*
 * Wires ReportKnowSentenceVH's views. The constructor finds the sentence, translation and audio
 * views by id, assigns them to the holder, and sends clicks on the audio icon to onViewClicked
 * through a DebouncingOnClickListener. The icon is also kept in imgAudioView so unbind can remove
 * its click listener. unbind nulls the three holder fields and may run once only.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportKnowSentenceVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ReportKnowSentenceVH target;

    public View imgAudioView;

    @UiThread
    public ReportKnowSentenceVH_ViewBinding(final ReportKnowSentenceVH target, View source) {
        this.target = target;

        target.mTvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'mTvSentence'", TextView.class);
        target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'mTvTranslate'", TextView.class);
        // The audio view is found once and then cast, because it serves both as the mImgAudio
        // field and as the click source.
        View view = Utils.findRequiredView(source, R.id.img_audio, "field 'mImgAudio' and method 'onViewClicked'");
        target.mImgAudio = Utils.castView(view, R.id.img_audio, "field 'mImgAudio'", ImageView.class);
        imgAudioView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not start and
        // then stop playback at once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24357, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReportKnowSentenceVH target = this.target;
        // A second unbind ends here, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSentence = null;
        target.mTvTranslate = null;
        target.mImgAudio = null;

        // Removing the listener drops the anonymous listener's hold on the holder.
        imgAudioView.setOnClickListener(null);
        imgAudioView = null;
    }
}
