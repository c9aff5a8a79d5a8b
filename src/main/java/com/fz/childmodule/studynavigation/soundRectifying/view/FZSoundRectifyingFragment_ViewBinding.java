/*
 * Attaches FZSoundRectifyingFragment's views to its fields and routes clicks on three of them to
 * the fragment's onClick. The constructor runs once against the inflated source view, and unbind
 * undoes its work and may run only once. The click listeners and unbind first call PatchProxy. If
 * PatchProxy reports the call as supported, the method returns early and its own body does not
 * run.
 */
package com.fz.childmodule.studynavigation.soundRectifying.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSoundRectifyingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public FZSoundRectifyingFragment target;

    /**
     * The raw clickable views are kept so that unbind can remove their listeners after the
     * fragment fields are cleared.
     */
    public View ukSoundView;
    public View usSoundView;
    public View tvDubView;

    @UiThread
    public FZSoundRectifyingFragment_ViewBinding(final FZSoundRectifyingFragment target, View source) {
        this.target = target;

        // ButterKnife's required lookups throw with the given description if the id is absent from
        // source, so a layout missing any of these views fails here.
        target.learningWord = Utils.findRequiredViewAsType(source, R.id.learningWord, "field 'learningWord'", TextView.class);
        // The view is found first and then cast, because the untyped reference is also needed to
        // attach the listener and is stored in ukSoundView.
        View ukSoundTv = Utils.findRequiredView(source, R.id.uk_sound, "field 'ukSound' and method 'onClick'");
        target.ukSound = Utils.castView(ukSoundTv, R.id.uk_sound, "field 'ukSound'", TextView.class);
        ukSoundView = ukSoundTv;
        // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
        // handled, so rapid taps call doClick once.
        ukSoundTv.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // Each listener passes itself, the clicked view and its own static
                // changeQuickRedirect to PatchProxy. A supported result skips forwarding the
                // click.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24505, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All three views share target.onClick, so the fragment must tell them apart by
                // the view it receives.
                target.onClick(v);
            }
        });
        View usSoundTv = Utils.findRequiredView(source, R.id.us_sound, "field 'usSound' and method 'onClick'");
        target.usSound = Utils.castView(usSoundTv, R.id.us_sound, "field 'usSound'", TextView.class);
        usSoundView = usSoundTv;
        usSoundTv.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24506, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.badWordLayout = Utils.findRequiredViewAsType(source, R.id.badWordLayout, "field 'badWordLayout'", LinearLayout.class);
        target.rectifyList = Utils.findRequiredViewAsType(source, R.id.rectifyList, "field 'rectifyList'", RecyclerView.class);
        View tvDubTv = Utils.findRequiredView(source, R.id.tv_dub, "field 'tvDub' and method 'onClick'");
        target.tvDub = Utils.castView(tvDubTv, R.id.tv_dub, "field 'tvDub'", TextView.class);
        tvDubView = tvDubTv;
        tvDubTv.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24507, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The wave view must be a SoundRecWaveformView; any other type fails the typed lookup.
        target.viewWave = Utils.findRequiredViewAsType(source, R.id.view_wave, "field 'viewWave'", SoundRecWaveformView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported proxy result returns before any field or listener is cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSoundRectifyingFragment target = this.target;
        // Calling unbind a second time throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.learningWord = null;
        target.ukSound = null;
        target.usSound = null;
        target.badWordLayout = null;
        target.rectifyList = null;
        target.tvDub = null;
        target.viewWave = null;

        // The anonymous listeners capture the fragment as a final local variable, so removing them
        // drops the views' last references to it.
        ukSoundView.setOnClickListener(null);
        ukSoundView = null;
        usSoundView.setOnClickListener(null);
        usSoundView = null;
        tvDubView.setOnClickListener(null);
        tvDubView = null;
    }

    /**
     * Class-level redirect field that unbind passes to PatchProxy, separate from the per-listener
     * fields.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
