/*
 * Connects the btnBuy, btnClose and layoutRoot views of an FZSvipBuyTipVH layout to the holder's
 * onClick. It keeps references to those views so that unbind can detach them later. The
 * constructor wires the views, and unbind undoes that work once.
 */
package com.fz.childmodule.studynavigation.dubReport;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;

public class FZSvipBuyTipVH_ViewBinding implements Unbinder {
    public FZSvipBuyTipVH target;

    public View buyView;
    public View closeView;
    public View rootView;

    @UiThread
    public FZSvipBuyTipVH_ViewBinding(final FZSvipBuyTipVH target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout; the text names the method
        // in that error message.
        View view = Utils.findRequiredView(source, R.id.btnBuy, "method 'onClick'");
        buyView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been handled, so a double tap does not open the VIP screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutRoot, "method 'onClick'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops the views from keeping the holder reachable after
        // unbinding.
        buyView.setOnClickListener(null);
        buyView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
