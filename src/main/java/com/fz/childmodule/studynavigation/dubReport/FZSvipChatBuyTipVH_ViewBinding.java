/*
 * Connects the btnBuyVip, btnBuyChat, btnClose and layoutRoot views of an FZSvipChatBuyTipVH
 * layout to the holder's onClick. The constructor wires all four views through debouncing
 * listeners and stores each one in a field. unbind then uses those fields to remove the listeners
 * and drop every reference. Adding a clickable id to the holder means adding a matching lookup,
 * field and cleanup here.
 */
package com.fz.childmodule.studynavigation.dubReport;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;

public class FZSvipChatBuyTipVH_ViewBinding implements Unbinder {
    public FZSvipChatBuyTipVH target;

    public View buyVipView;
    public View buyChatView;
    public View closeView;
    public View rootView;

    @UiThread
    public FZSvipChatBuyTipVH_ViewBinding(final FZSvipChatBuyTipVH target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks the id, so all four ids must exist in the
        // inflated layout. The text appears in that error message.
        View view = Utils.findRequiredView(source, R.id.btnBuyVip, "method 'onClick'");
        buyVipView = view;
        // The debouncing listener drops a repeated tap that arrives before the previous click has
        // been handled, so a quick double tap cannot start the VIP screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnBuyChat, "method 'onClick'");
        buyChatView = view;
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
        // A second unbind call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is cleared before its reference is dropped, so the views stop pointing
        // back at the holder.
        buyVipView.setOnClickListener(null);
        buyVipView = null;
        buyChatView.setOnClickListener(null);
        buyChatView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
