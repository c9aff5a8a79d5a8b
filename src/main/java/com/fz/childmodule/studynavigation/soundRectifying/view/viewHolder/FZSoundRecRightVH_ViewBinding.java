/*
 * Connects FZSoundRecRightVH's five view fields to a row's views when ButterKnife.bind runs from
 * findView, and clears them again on unbind. The lookups must match both the holder's @BindView
 * fields and the layout's ids; a missing view makes the constructor throw.
 */
package com.fz.childmodule.studynavigation.soundRectifying.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSoundRecRightVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZSoundRecRightVH target;

    @UiThread
    public FZSoundRecRightVH_ViewBinding(FZSoundRecRightVH target, View source) {
        this.target = target;

        // Each lookup casts to the field's declared type; a view absent from source makes
        // findRequiredViewAsType throw IllegalStateException.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.imgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'imgAudio'", ImageView.class);
        target.tvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tvAudioTime'", TextView.class);
        target.layoutAudio = Utils.findRequiredViewAsType(source, R.id.layout_audio, "field 'layoutAudio'", RelativeLayout.class);
        target.imgRetry = Utils.findRequiredViewAsType(source, R.id.img_retry, "field 'imgRetry'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSoundRecRightVH target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the five view fields are cleared; the holder's mData, animation and mClickListener
        // stay as they are.
        target.imgHead = null;
        target.imgAudio = null;
        target.tvAudioTime = null;
        target.layoutAudio = null;
        target.imgRetry = null;
    }
}
