/*
 * Connects a VideoSubtitleHeadVH to its inflated row in the ButterKnife style. The constructor
 * looks up the word, phonetic, translation and add-word views and stores them on the holder. It
 * also attaches debounced click listeners to the audio icon and the add-word text, and both
 * listeners forward to onViewClicked. The two clicked views are kept here so unbind can detach
 * their listeners. unbind clears the holder's view fields and listeners and throws if it is called
 * a second time.
 */
package com.fz.childmodule.dubbing.nwords.videoSubtitle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoSubtitleHeadVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VideoSubtitleHeadVH target;
    /**
     * The audio icon view is kept only so unbind can remove its listener; the holder has no field
     * for it.
     */
    public View view1152;
    public View view1154;

    @UiThread
    public VideoSubtitleHeadVH_ViewBinding(final VideoSubtitleHeadVH videoSubtitleHeadVH, View view) {
        View view2;
        this.target = videoSubtitleHeadVH;
        // Each description string names the field in ButterKnife's error if the id is missing from
        // the layout.
        videoSubtitleHeadVH.tvWord = (TextView) Utils.findRequiredViewAsType(view, R.id.tvWord, "field 'tvWord'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.imgAudio, "field 'imgAudio' and method 'onViewClicked'");
        // The cast serves only as a type check that the view is an ImageView; its result is not
        // stored.
        Utils.castView(findRequiredView, R.id.imgAudio, "field 'imgAudio'", ImageView.class);
        this.view1152 = findRequiredView;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a rapid double tap reaches onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5387, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                videoSubtitleHeadVH.onViewClicked(view);
            }
        });
        videoSubtitleHeadVH.tvPhonetic = (TextView) Utils.findRequiredViewAsType(view, R.id.tvPhonetic, "field 'tvPhonetic'", TextView.class);
        videoSubtitleHeadVH.tvTranslate = (TextView) Utils.findRequiredViewAsType(view, R.id.tvTranslate, "field 'tvTranslate'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tvAddWord, "field 'tvAddWord' and method 'onViewClicked'");
        // Unlike the audio icon, the add-word view is stored on the holder, because updateView
        // sets its label.
        videoSubtitleHeadVH.tvAddWord = (TextView) Utils.castView(findRequiredView2, R.id.tvAddWord, "field 'tvAddWord'", TextView.class);
        this.view1154 = findRequiredView2;
        view2 = findRequiredView2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5388, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                videoSubtitleHeadVH.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5386, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VideoSubtitleHeadVH videoSubtitleHeadVH = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared fields.
        if (videoSubtitleHeadVH == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        videoSubtitleHeadVH.tvWord = null;
        videoSubtitleHeadVH.tvPhonetic = null;
        videoSubtitleHeadVH.tvTranslate = null;
        videoSubtitleHeadVH.tvAddWord = null;
        // The anonymous listeners capture the holder, so removing them drops the views' references
        // to it.
        this.view1152.setOnClickListener(null);
        this.view1152 = null;
        this.view1154.setOnClickListener(null);
        this.view1154 = null;
    }
}
