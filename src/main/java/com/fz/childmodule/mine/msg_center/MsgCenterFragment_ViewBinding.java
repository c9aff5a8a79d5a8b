/*
 * Binds the message-center fragment's views from an inflated layout, wires six row layouts to the
 * fragment's onClick, and releases them again. The constructor looks up each view in source. It
 * stores some views as fields on the fragment and keeps each clickable row in a field here, so
 * unbind can later detach its listener. All lookups use ButterKnife's required variants, so a
 * missing id or a wrong view type throws during construction instead of leaving a null field.
 * unbind may run once after construction; a second call throws because the fragment reference is
 * already cleared.
 */
package com.fz.childmodule.mine.msg_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MsgCenterFragment_ViewBinding implements Unbinder {

    /**
     * Redirect holder read by every PatchProxy.proxy call in this class; while it is null, proxy
     * reports the call as unsupported and the regular body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in the constructor and nulled in unbind, so a null value also marks the bindings as
     * already released.
     */
    public MsgCenterFragment fragment;
    /**
     * These six fields keep each clickable row, even rows whose LinearLayout is not stored on the
     * fragment, so unbind can remove every click listener.
     */
    public View layoutXQJView;
    public View layoutClassMsgView;
    public View layoutCommentView;
    public View layoutLikeView;
    public View layoutFollowView;
    public View layoutShareView;

    @UiThread
    public MsgCenterFragment_ViewBinding(final MsgCenterFragment fragment, View source) {
        this.fragment = fragment;

        View view;
        // The single local view is reused for each row: it is assigned the row, cast-checked to
        // LinearLayout and then given its listener.
        layoutXQJView = view = Utils.findRequiredView(source, R.id.layoutXQJ, "field 'layoutXQJ' and method 'onClick'");
        fragment.layoutXQJ = Utils.castView(view, R.id.layoutXQJ, "field 'layoutXQJ'", LinearLayout.class);
        // ButterKnife's debouncing listener ignores further clicks until its re-enable step runs
        // on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                // When PatchProxy reports the click as handled, the fragment's onClick is skipped.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 18606, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(p0);
            }
        });

        layoutClassMsgView = view = Utils.findRequiredView(source, R.id.layoutClassMsg, "field 'layoutClassMsg' and method 'onClick'");
        // The cast still verifies that the row is a LinearLayout, but its result is discarded, so
        // the fragment has no field for this row and only its click is wired.
        Utils.castView(view, R.id.layoutClassMsg, "field 'layoutClassMsg'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 18607, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(p0);
            }
        });
        // findRequiredViewAsType combines lookup and cast, so a view of another type fails here
        // rather than later in the fragment.
        fragment.tvClassMsgCount = Utils.findRequiredViewAsType(source, R.id.tvClassMsgCount, "field 'tvClassMsgCount'", TextView.class);

        fragment.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
        layoutCommentView = view = Utils.findRequiredView(source, R.id.layoutComment, "field 'layoutComment' and method 'onClick'");
        fragment.layoutComment = Utils.castView(view, R.id.layoutComment, "field 'layoutComment'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 18608, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(p0);
            }
        });

        fragment.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'tvLikeCount'", TextView.class);
        layoutLikeView = view = Utils.findRequiredView(source, R.id.layoutLike, "field 'layoutLike' and method 'onClick'");
        Utils.castView(view, R.id.layoutLike, "field 'layoutLike'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 18609, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(p0);
            }
        });

        fragment.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tvFollowCount, "field 'tvFollowCount'", TextView.class);
        layoutFollowView = view = Utils.findRequiredView(source, R.id.layoutFollow, "field 'layoutFollow' and method 'onClick'");
        fragment.layoutFollow = Utils.castView(view, R.id.layoutFollow, "field 'layoutFollow'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 18610, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(p0);
            }
        });

        fragment.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tvShareCount, "field 'tvShareCount'", TextView.class);
        layoutShareView = view = Utils.findRequiredView(source, R.id.layoutShare, "field 'layoutShare' and method 'onClick'");
        fragment.layoutShare = Utils.castView(view, R.id.layoutShare, "field 'layoutShare'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 18611, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(p0);
            }
        });

        // The private-message title, the list and the dot get no listener, so no view field is
        // kept for them here.
        fragment.mTvPrivateMsg = Utils.findRequiredViewAsType(source, R.id.tv_private_msg_title, "field 'mTvPrivateMsg'", TextView.class);
        fragment.mRvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'mRvMsg'", RecyclerView.class);
        fragment.mMsgPoint = Utils.findRequiredViewAsType(source, R.id.msgPoint, "field 'mMsgPoint'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If PatchProxy handles the call, nothing is released and the fragment reference stays
        // set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MsgCenterFragment fragment = this.fragment;
        // A null fragment means unbind already ran; throwing makes a double call visible instead
        // of silently doing nothing.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields are reset, so a failure partway through still
        // counts as unbound.
        this.fragment = null;

        fragment.tvClassMsgCount = null;
        fragment.tvCommentCount = null;
        fragment.layoutComment = null;
        fragment.tvLikeCount = null;
        fragment.tvFollowCount = null;
        fragment.layoutFollow = null;
        fragment.tvShareCount = null;
        fragment.layoutShare = null;
        fragment.mTvPrivateMsg = null;
        fragment.mRvMsg = null;
        fragment.mMsgPoint = null;
        // Removing the listeners drops the anonymous click handlers, each of which captures the
        // fragment, so the row views no longer keep it reachable.
        layoutXQJView.setOnClickListener(null);
        layoutXQJView = null;
        layoutClassMsgView.setOnClickListener(null);
        layoutClassMsgView = null;
        layoutCommentView.setOnClickListener(null);
        layoutCommentView = null;
        layoutLikeView.setOnClickListener(null);
        layoutLikeView = null;
        layoutFollowView.setOnClickListener(null);
        layoutFollowView = null;
        layoutShareView.setOnClickListener(null);
        layoutShareView = null;
    }
}
