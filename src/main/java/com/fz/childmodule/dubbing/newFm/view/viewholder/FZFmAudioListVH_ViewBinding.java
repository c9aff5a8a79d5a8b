/*
 * Binds an FZFmAudioListVH to its four row views and releases them again. The constructor looks
 * each view up by id under source and stores it in the holder's public fields. unbind clears the
 * same four fields and the target reference, and a second unbind throws instead of running twice.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFmAudioListVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZFmAudioListVH target;

    @UiThread
    public FZFmAudioListVH_ViewBinding(FZFmAudioListVH target, View source) {
        this.target = target;

        // findRequiredView throws with the quoted field name if the id is missing, and the AsType
        // variants also fail when the view's class does not match.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mImgPlaying = Utils.findRequiredViewAsType(source, R.id.img_playing, "field 'mImgPlaying'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mImgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'mImgLock'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5050, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFmAudioListVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mViewLine = null;
        target.mImgPlaying = null;
        target.mTvTitle = null;
        target.mImgLock = null;
    }
}
