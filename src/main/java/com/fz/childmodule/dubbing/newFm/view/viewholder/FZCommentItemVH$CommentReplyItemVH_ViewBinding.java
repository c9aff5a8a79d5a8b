/*
 * Binds a reply row's views to its CommentReplyItemVH. The constructor finds each required view in
 * the inflated source view and stores typed references in the holder's fields. It also attaches
 * click and long-click listeners to the reply text and to the audio click area, and these
 * listeners forward to the holder's onClick and onLongClick. The two clickable views are also kept
 * here so that unbind can detach their listeners later. Every listener body and unbind first asks
 * PatchProxy whether a replacement is registered through changeQuickRedirect; if one is, the
 * original body is skipped.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.newFm.baseUI.FZEmojiTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZCommentItemVH$CommentReplyItemVH_ViewBinding implements Unbinder {
    /**
     * Static, so a single redirect is consulted by every binding instance and by the anonymous
     * listeners below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while the bindings are live; unbind sets it to null, so a second unbind call fails.
     */
    public FZCommentItemVH.CommentReplyItemVH target;
    /**
     * Kept only so unbind can remove the listeners that were attached to this view.
     */
    public View textReplyView;
    public View audioClickView;

    @UiThread
    public FZCommentItemVH$CommentReplyItemVH_ViewBinding(final FZCommentItemVH.CommentReplyItemVH target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the row layout; the description string
        // is used in that error message.
        view = Utils.findRequiredView(source, R.id.textReply, "field 'textReply', method 'onClick', and method 'onLongClick'");
        target.textReply = (FZEmojiTextView) Utils.castView(view, R.id.textReply, "field 'textReply'", FZEmojiTextView.class);
        textReplyView = view;
        // Butterknife's debouncing listener suppresses rapid repeated clicks before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5021, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // When a patch handles the long press, the patch's boolean result decides whether
                // the press is consumed.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5022, new Class[]{View.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (boolean) proxyResult.result;
                }
                return target.onLongClick(p0);
            }
        });
        // No listener is attached to this container here; the holder's setupAudio installs its own
        // click listener when the reply is an audio comment.
        target.mLayoutAudio = Utils.findRequiredView(source, R.id.layout_audio, "field 'mLayoutAudio'");
        target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'mImgAudio'", ImageView.class);
        target.mTvAudioLen = Utils.findRequiredViewAsType(source, R.id.tv_audio_len, "field 'mTvAudioLen'", TextView.class);
        target.mViewEnlarge = Utils.findRequiredView(source, R.id.img_enlarge, "field 'mViewEnlarge'");
        // This view has no field on the holder; it is looked up only to carry the click and
        // long-click listeners.
        view = Utils.findRequiredView(source, R.id.layout_audio_click, "method 'onClick' and method 'onLongClick'");
        audioClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5023, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5024, new Class[]{View.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (boolean) proxyResult.result;
                }
                return target.onLongClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCommentItemVH.CommentReplyItemVH target = this.target;
        // unbind is allowed only once; a repeated call throws instead of clearing already-cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textReply = null;
        target.mLayoutAudio = null;
        target.mImgAudio = null;
        target.mTvAudioLen = null;
        target.mViewEnlarge = null;

        // Removing the listeners drops the anonymous classes' references to the old target, so the
        // views no longer keep the holder reachable.
        textReplyView.setOnClickListener(null);
        textReplyView.setOnLongClickListener(null);
        textReplyView = null;
        audioClickView.setOnClickListener(null);
        audioClickView.setOnLongClickListener(null);
        audioClickView = null;
    }
}
