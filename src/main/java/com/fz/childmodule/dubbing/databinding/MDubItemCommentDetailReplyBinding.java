/*
 * Abstract data-binding base for a comment-reply row that holds final references to the row's
 * views and two bindable variables, a comment and a click listener. A concrete subclass passes the
 * views up through the constructor and implements the two setters that push new values into the
 * layout. The static bind method turns an already inflated view into a binding for the
 * m_dub_item_comment_detail_reply layout.
 */
package com.fz.childmodule.dubbing.databinding;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.lib.childbase.widget.emoji.EmojiTextView;
import com.fz.lib.ui.widget.AvatarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import pl.droidsonroids.gif.GifImageView;

public abstract class MDubItemCommentDetailReplyBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final GifImageView gifImage;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final FrameLayout containerLayout;


    @NonNull
    public final TextView nameText;

    @NonNull
    public final EmojiTextView contentText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final View dividerView;

    /**
     * Marked bindable so the comment can act as a data-binding property; the subclass stores the
     * value handed to setComment here.
     */
    @Bindable
    public ShowDetailComment mComment;

    @Bindable
    public View.OnClickListener mOnClickListener;

    public MDubItemCommentDetailReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                ImageView avatarImage, AvatarView avatarView, ImageView
                                                        badgeImage, GifImageView gifImage, RelativeLayout
            contentLayout, FrameLayout containerLayout, LinearLayout bottomLayout,
                                                TextView nameText, EmojiTextView contentText, TextView
                                                        timeText, TextView likeText, View dividerView) {
        // The local field count is passed straight to ViewDataBinding, which sizes its tracking of
        // observable fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.avatarView = avatarView;
        this.badgeImage = badgeImage;
        this.gifImage = gifImage;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.nameText = nameText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.likeText = likeText;
        this.dividerView = dividerView;
    }

    /**
     * Implemented by the concrete subclass, which stores the comment and schedules a rebind of the
     * dependent views.
     */
    public abstract void setComment(@Nullable ShowDetailComment com);


    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static MDubItemCommentDetailReplyBinding bind(@NonNull View
                                                                 view) {
        // The static method has no receiver, so PatchProxy gets null as the target and true as the
        // static flag.
        PatchProxyResult __patchResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 3053, new Class[]{View.class}, MDubItemCommentDetailReplyBinding.class);
        if (__patchResult.isSupported) {
            return (MDubItemCommentDetailReplyBinding) __patchResult.result;
        }
        // Binds through the default component with this layout id; the cast holds only if the
        // binding made for this layout extends this class.
        return (MDubItemCommentDetailReplyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.m_dub_item_comment_detail_reply);
    }
}
