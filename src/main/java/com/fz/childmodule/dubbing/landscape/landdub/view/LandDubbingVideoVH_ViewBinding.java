/*
 * Binds the play button of a LandDubbingVideoVH. The constructor finds btnPlay in the source view
 * and forwards its clicks to the holder's onClick through a debouncing listener. unbind releases
 * the holder and the button and may be called only once per binding.
 */
package com.fz.childmodule.dubbing.landscape.landdub.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandDubbingVideoVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LandDubbingVideoVH target;

    public View playButton;

    @UiThread
    public LandDubbingVideoVH_ViewBinding(final LandDubbingVideoVH target, View source) {
        this.target = target;
        // findRequiredView throws if btnPlay is missing from source; the string names the bound
        // method in that error.
        playButton = Utils.findRequiredView(source, R.id.btnPlay, "method 'onClick'");
        playButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4106, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4105, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (target == null) {
            // A second unbind lands here because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            // Clearing the listener drops the anonymous listener's reference to the holder, so the
            // view no longer forwards clicks.
            playButton.setOnClickListener((View.OnClickListener) null);
            playButton = null;
        }
    }
}
