/*
 * Binds the views of an FZRankMyVH from a source view tree and sends clicks on the avatar and
 * action views to target.onClick. The constructor fills the holder's fields and keeps the two
 * clickable views, and unbind later clears the fields and detaches those same two listeners.
 * Unbind can succeed only once, because it nulls target and a second call throws. Each method
 * first asks the Robust PatchProxy whether a loaded patch handles the call, and returns at once if
 * it does.
 */
package com.fz.module.main.rank.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankMyVH_ViewBinding implements Unbinder {
    /**
     * Static Robust hook read by every PatchProxy.proxy call in this class; when the result
     * reports isSupported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while the bindings are live; unbind sets it to null and uses that to detect a
     * repeated call.
     */
    public FZRankMyVH target;

    /**
     * Kept as a plain View so unbind can remove the click listener even after target.imgAvatar has
     * been cleared.
     */
    public View avatarView;

    public View actionView;

    @UiThread
    public FZRankMyVH_ViewBinding(final FZRankMyVH target, View source) {
        this.target = target;

        target.imgFrame = Utils.findRequiredViewAsType(source, R.id.imgFrame, "field 'imgFrame'", ImageView.class);
        // One lookup serves both the typed field and the click listener; ButterKnife's Utils
        // throws IllegalStateException with this description if the id is not in the source tree.
        View view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onClick'");
        target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        avatarView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on the avatar reaches
        // target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                // The click goes to target.onClick only when no patch claims it.
                if(PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,33972,new Class[]{View.class},Void.TYPE).isSupported)
                    return;
                target.onClick(p0);
            }
        });
        target.textTip = Utils.findRequiredViewAsType(source, R.id.textTip, "field 'textTip'", TextView.class);
        // Same pattern as the avatar: the action view becomes both a field and a click source that
        // shares target.onClick.
        view = Utils.findRequiredView(source, R.id.textAction, "field 'textAction' and method 'onClick'");
        target.textAction = Utils.castView(view, R.id.textAction, "field 'textAction'", TextView.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if(PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,33973,new Class[]{View.class},Void.TYPE).isSupported)
                    return;
                target.onClick(p0);
            }
        });
        target.textMsg = Utils.findRequiredViewAsType(source, R.id.textMsg, "field 'textMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
       // A supported patch replaces the whole unbind, including the listener cleanup below.
       if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,33971,new Class[0],Void.TYPE).isSupported)
           return;
        FZRankMyVH target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgFrame = null;
        target.imgAvatar = null;
        target.textTip = null;
        target.textAction = null;
        target.textMsg = null;

        // Listeners are removed after the fields are cleared; both views are non-null as long as
        // the constructor completed.
        avatarView.setOnClickListener(null);
        avatarView = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
