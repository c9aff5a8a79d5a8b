/*
 * Connects a reply row's layout to its CommentReplyItemVH. It looks up every required child view
 * by id, stores those the holder keeps as fields, and routes clicks and long clicks on the reply
 * text and the audio click area to the holder's onClick and onLongClick. The two listener-bearing
 * views are remembered so that unbind can detach them. unbind may run only once per binding, and
 * afterwards the holder's view fields are null.
 */
package com.fz.childmodule.dubbing.show.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.widget.emoji.EmojiTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShowDetailCommentItemVH$CommentReplyItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShowDetailCommentItemVH.CommentReplyItemVH target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    public View textReplyView;
    public View layoutAudioClickView;

    @UiThread
    public ShowDetailCommentItemVH$CommentReplyItemVH_ViewBinding(final ShowDetailCommentItemVH.CommentReplyItemVH target, View source) {
        this.target = target;

        View view;
        // The description string becomes part of the error message if the id is missing from the
        // layout. findRequiredView throws in that case rather than returning null.
        view = Utils.findRequiredView(source, R.id.textReply, "field 'textReply', method 'onClick', and method 'onLongClick'");
        target.textReply = Utils.castView(view, R.id.textReply, "field 'textReply'", EmojiTextView.class);
        textReplyView = view;
        // A DebouncingOnClickListener drops further clicks that arrive before the first one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6272, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;

                target.onClick(p0);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(View p0) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6273, new Class[]{View.class}, Boolean.TYPE);
                if (result.isSupported)
                    return (Boolean) result.result;

                // The holder returns true unless patched, which consumes the long press so no
                // ordinary click follows it.
                return target.onLongClick(p0);
            }
        });

        // Only stored here. Taps on the audio layout are wired separately by bindAudio in the
        // holder.
        target.mLayoutAudio = Utils.findRequiredView(source, R.id.layout_audio, "field 'mLayoutAudio'");

        target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'mImgAudio'", ImageView.class);

        target.mTvAudioLen = Utils.findRequiredViewAsType(source, R.id.tv_audio_len, "field 'mTvAudioLen'", TextView.class);

        target.mViewEnlarge = Utils.findRequiredView(source, R.id.img_enlarge, "field 'mViewEnlarge'");

        // layout_audio_click has no field on the holder and exists here only to carry the two
        // listeners.
        view = Utils.findRequiredView(source, R.id.layout_audio_click, "method 'onClick' and method 'onLongClick'");
        layoutAudioClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6274, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;

                target.onClick(p0);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(View p0) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6275, new Class[]{View.class}, Boolean.TYPE);
                if (result.isSupported)
                    return (Boolean) result.result;

                return target.onLongClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6271, new Class[0], Void.TYPE).isSupported)
            return;
        ShowDetailCommentItemVH.CommentReplyItemVH target = this.target;
        // A second unbind fails fast with this exception, because target was cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textReply = null;
        target.mLayoutAudio = null;
        target.mImgAudio = null;
        target.mTvAudioLen = null;
        target.mViewEnlarge = null;

        // Detaching the listeners stops these views from keeping the holder reachable after
        // unbind.
        textReplyView.setOnClickListener(null);
        textReplyView.setOnLongClickListener(null);
        textReplyView = null;
        layoutAudioClickView.setOnClickListener(null);
        layoutAudioClickView.setOnLongClickListener(null);
        layoutAudioClickView = null;
    }
}
