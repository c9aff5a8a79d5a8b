/*
 * Declares the abstract binding for the comment detail layout, exposing its avatar, text, audio,
 * praise and reply list views plus two bindable values, a click listener and a ShowDetailComment.
 * A concrete subclass supplies the views through the constructor and implements the two setters,
 * which push those values onto the views. bind attaches a view that is already inflated, using the
 * default binding component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.lib.childbase.widget.emoji.EmojiTextView;
import com.fz.lib.ui.widget.AvatarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import pl.droidsonroids.gif.GifImageView;

public abstract class ModuleMinivideoFragmentCommentDetailBinding extends ViewDataBinding {
    /**
     * Static redirect handed to PatchProxy by bind; when the proxy result is supported, its value
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final ImageView imgEnlarge;
    @NonNull
    public final GifImageView imgVip;
    @NonNull
    public final RelativeLayout layoutUserComment;
    @NonNull
    public final FrameLayout frameLayoutComment;
    @NonNull
    public final FrameLayout frameLayoutAudio;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView rvReplay;
    @NonNull
    public final TextView tvAudioLen;
    @NonNull
    public final EmojiTextView tvComment;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvPraise;
    @NonNull
    public final TextView tvTime;
    /**
     * Last value given to setClickListener; the subclass reads it back each time it rebinds.
     */
    @Bindable
    public View.OnClickListener clickListener;
    /**
     * Last value given to setComment; it may be null, which leaves the bound texts empty.
     */
    @Bindable
    public ShowDetailComment comment;

    /**
     * The views arrive in a fixed positional order that differs from the field order: the first
     * FrameLayout becomes frameLayoutComment, the second frameLayoutAudio, and textView2 becomes
     * tvAudioLen. The first ImageView, the LinearLayout, the first TextView and the final View are
     * accepted but not stored. The int goes straight to ViewDataBinding as its count of observed
     * fields.
     */
    public ModuleMinivideoFragmentCommentDetailBinding(Object obj, View view, int i, FrameLayout frameLayout, ImageView imageView, AvatarView avatarView, ImageView imageView2, GifImageView gifImageView, RelativeLayout relativeLayout, FrameLayout frameLayout2, ConstraintLayout constraintLayout, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2, EmojiTextView emojiTextView, TextView textView3, TextView textView4, TextView textView5, View view2) {
        super(obj, view, i);
        this.frameLayoutComment = frameLayout;
        this.avatar = avatarView;
        this.imgEnlarge = imageView2;
        this.imgVip = gifImageView;
        this.layoutUserComment = relativeLayout;
        this.frameLayoutAudio = frameLayout2;
        this.rootLayout = constraintLayout;
        this.rvReplay = recyclerView;
        this.tvAudioLen = textView2;
        this.tvComment = emojiTextView;
        this.tvNickname = textView3;
        this.tvPraise = textView4;
        this.tvTime = textView5;
    }

    /**
     * In ModuleMinivideoFragmentCommentDetailBindingImpl this stores the listener, marks it
     * changed and schedules a rebind. A null listener clears the click handlers on the five
     * clickable views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setComment(@Nullable ShowDetailComment showDetailComment);

    public static ModuleMinivideoFragmentCommentDetailBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 3402, new Class[]{View.class}, ModuleMinivideoFragmentCommentDetailBinding.class);
        if (result.isSupported) {
            return (ModuleMinivideoFragmentCommentDetailBinding) result.result;
        }
        // The view must be the root of an inflated module_minivideo_fragment_comment_detail
        // layout. The cast assumes that the binding found for that layout is of this type.
        return (ModuleMinivideoFragmentCommentDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.module_minivideo_fragment_comment_detail);
    }
}
