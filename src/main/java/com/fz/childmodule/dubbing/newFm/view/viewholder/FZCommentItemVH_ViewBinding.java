/*
 * Butter Knife binding for a comment item holder. The constructor looks up every required view in
 * the item layout and assigns each one to the matching target field. Clicks on the avatar, like
 * count, comment text, other-reply link, reply layout and audio area go to target.onClick, and
 * long clicks on the comment text and audio area go to target.onLongClick. Views that carry
 * listeners are also kept in this object so unbind can detach the listeners, and unbind clears
 * everything once.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.newFm.baseUI.FZEmojiTextView;
import com.fz.lib.ui.widget.AvatarView;

import pl.droidsonroids.gif.GifImageView;

/**
 * 评论item
 */
public class FZCommentItemVH_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public FZCommentItemVH target;

  /**
   * Views that had listeners attached, kept so unbind can remove those listeners.
   */
  public View imgAvatarView;
  public View textSuportsView;
  public View textCommentView;
  public View tvOtherReplyView;
  public View mLayoutReplyView;
  public View layoutAudioClickView;

  /**
   * Must run on the UI thread. If an id is missing or a view has the wrong type, Utils throws, and
   * the fields assigned before that point stay set.
   */
  @UiThread
  public FZCommentItemVH_ViewBinding(final FZCommentItemVH target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // Shared local reused for each view that needs both a target field and a listener.
    View view;
    // The description string appears only in the exception message raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", AvatarView.class);
    imgAvatarView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap reaches onClick once. Every clickable view shares one onClick, which must
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textSuports, "field 'textSuports' and method 'onClick'");
    target.textSuports = Utils.castView(view, R.id.textSuports, "field 'textSuports'", TextView.class);
    textSuportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textComment, "field 'textComment', method 'onClick', and method 'onLongClick'");
    target.textComment = Utils.castView(view, R.id.textComment, "field 'textComment'", FZEmojiTextView.class);
    textCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The long-click result is passed through unchanged: true consumes the press so no click
    // follows, and false lets normal click handling continue.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    target.img_vip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_vip'", GifImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_other_reply, "field 'tvOtherReply' and method 'onClick'");
    target.tvOtherReply = Utils.castView(view, R.id.tv_other_reply, "field 'tvOtherReply'", TextView.class);
    tvOtherReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no type cast is checked for this field, mImgEnlarge or lineView.
    target.mLayoutAudio = Utils.findRequiredView(source, R.id.layout_audio, "field 'mLayoutAudio'");
    target.mImgEnlarge = Utils.findRequiredView(source, R.id.img_enlarge, "field 'mImgEnlarge'");
    target.mTvAudioLen = Utils.findRequiredViewAsType(source, R.id.tv_audio_len, "field 'mTvAudioLen'", TextView.class);
    target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'mImgAudio'", ImageView.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    view = Utils.findRequiredView(source, R.id.layout_reply, "field 'mLayoutReply' and method 'onClick'");
    // The reply layout is a plain View field, so the found view is assigned without a cast.
    target.mLayoutReply = view;
    mLayoutReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'mTvLevel'", TextView.class);
    // This view has no target field; it is kept only in layoutAudioClickView so its two listeners
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.layout_audio_click, "method 'onClick' and method 'onLongClick'");
    layoutAudioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FZCommentItemVH target = this.target;
    // Guards against a second unbind, which would otherwise reach the view fields after they were
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call trips the guard.
    this.target = null;

    // Nulling the fields means the holder no longer keeps the layout's views reachable.
    target.rootView = null;
    target.imgAvatar = null;
    target.textName = null;
    target.textTime = null;
    target.textSuports = null;
    target.textComment = null;
    target.img_vip = null;
    target.recyclerView = null;
    target.tvOtherReply = null;
    target.mLayoutAudio = null;
    target.mImgEnlarge = null;
    target.mTvAudioLen = null;
    target.mImgAudio = null;
    target.lineView = null;
    target.mLayoutReply = null;
    target.mTvLevel = null;

    // The listeners capture target, and each view keeps its listener until it is cleared, so every
    // listener is removed explicitly.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    textSuportsView.setOnClickListener(null);
    textSuportsView = null;
    textCommentView.setOnClickListener(null);
    // Only the comment text and the audio area have a long-click listener, so only those two need
    // it cleared.
    textCommentView.setOnLongClickListener(null);
    textCommentView = null;
    tvOtherReplyView.setOnClickListener(null);
    tvOtherReplyView = null;
    mLayoutReplyView.setOnClickListener(null);
    mLayoutReplyView = null;
    layoutAudioClickView.setOnClickListener(null);
    layoutAudioClickView.setOnLongClickListener(null);
    layoutAudioClickView = null;
  }
}
