/*
 * Connects the view fields and click handlers of FZRankHeaderItemVH to the views of one inflated
 * card, and undoes that in unbind. Each required view is looked up by id and cast to its field's
 * type, and a missing view throws with the description passed along. The avatar, textRank and
 * layout_supports views forward clicks to target.onClick through ButterKnife's debouncing
 * listeners, and are kept in avatarView, rankView and supportsView so that unbind can detach them.
 * unbind can succeed only once; a second call throws.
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

import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankHeaderItemVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Card being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    public FZRankHeaderItemVH target;

    public View avatarView;
    public View rankView;
    public View supportsView;

    /**
     * Must run on the UI thread with the card's root view as source; any required view that is
     * missing or of the wrong type stops binding with an exception.
     */
    @UiThread
    public FZRankHeaderItemVH_ViewBinding(final FZRankHeaderItemVH target, View source) {
        this.target = target;

        target.imgVip = Utils.findRequiredViewAsType(source, R.id.imgVip, "field 'imgVip'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onClick'");
        target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", RoundImageView.class);
        avatarView = view;
        // Each listener has its own patch hook; otherwise the click goes to onClick, which tells
        // the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33936, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        target.textRankValue = Utils.findRequiredViewAsType(source, R.id.textRankValue, "field 'textRankValue'", TextView.class);
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textRank, "field 'textRank' and method 'onClick'");
        target.textRank = Utils.castView(view, R.id.textRank, "field 'textRank'", TextView.class);
        rankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33937, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mIvSupport = Utils.findRequiredViewAsType(source, R.id.iv_support, "field 'mIvSupport'", ImageView.class);

        // layout_supports is bound only for its click; the card's layoutSupports field is assigned
        // in findView instead.
        view = Utils.findRequiredView(source, R.id.layout_supports, "method 'onClick'");
        supportsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33938, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
    }

    /**
     * Clears the card's fields and detaches the three listeners, so the views no longer reach the
     * card through them.
     */
    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33935, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZRankHeaderItemVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are cleared, so any later call fails at the check above.
        this.target = null;

        target.imgVip = null;
        target.imgAvatar = null;
        target.textRankValue = null;
        target.viewEmpty = null;
        target.textName = null;
        target.textRank = null;
        target.mTvContent = null;
        target.mIvSupport = null;

        avatarView.setOnClickListener(null);
        avatarView = null;
        rankView.setOnClickListener(null);
        rankView = null;
        supportsView.setOnClickListener(null);
        supportsView = null;
    }

}
