/*
 * Links FZEarVideoChannelsFragment to its views. ButterKnife.bind in onCreateView loads this
 * class, and its constructor fills mRecyclerView and routes the back button to onClick. unbind
 * drops both the view reference and the listener.
 */
package com.fz.childmodule.mclass.ui.ear.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZEarVideoChannelsFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FZEarVideoChannelsFragment target;

    public View imgBackView;

    @UiThread

    public FZEarVideoChannelsFragment_ViewBinding(FZEarVideoChannelsFragment target, View source) {
        this.target = target;

        // The required lookup throws if the id is missing from the layout or the view is of
        // another type, so a layout mismatch fails at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        imgBackView = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
        // DebouncingOnClickListener ignores further taps that arrive in quick succession, so a
        // double tap calls onClick once.
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                if (
                        PatchProxy.proxy(new Object[]{clickView}, this, changeQuickRedirect, false, 10953, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    
    public void unbind() {
        if (
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZEarVideoChannelsFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) {
            
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
