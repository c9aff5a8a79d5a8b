/*
 * Binds a ShowDetailCommentItemVH's fields to views from its item layout by id and wires their
 * click and long-click handlers, using Butter Knife's helpers. The constructor fills each target
 * field through Utils.findRequiredView or findRequiredViewAsType, which throw if the id is missing
 * or the view has the wrong type. Clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners after the target's fields are cleared. unbind works once: it
 * nulls the target's view fields and listeners, and a second call throws IllegalStateException.
 */
package com.fz.childmodule.dubbing.show.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.widget.emoji.EmojiTextView;

import pl.droidsonroids.gif.GifImageView;

public class ShowDetailCommentItemVH_ViewBinding implements Unbinder {
  /**
   * This holds the bound holder until unbind runs and is null afterwards, which is how a repeated
   * unbind is detected.
   */
  public ShowDetailCommentItemVH target;

  /**
   * This and the views below are kept separately from the target's fields so unbind can still
   * remove their listeners after those fields are nulled.
   */
  public View avatarView;

  public View suportsView;

  public View commentView;

  public View replyView;

  public View otherReplyView;

  public View audioClickView;

  @UiThread
  public ShowDetailCommentItemVH_ViewBinding(final ShowDetailCommentItemVH target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.imgFrame = Utils.findRequiredViewAsType(source, R.id.imgFrame, "field 'imgFrame'", ImageView.class);
    View view;
    // The description string is used only in the error message thrown when the view is missing or
    // cannot be cast.
    view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    // Every click handler here calls the same target.onClick, so the clicked view passed in is the
    // only thing that tells the holder which view was tapped.
    view = Utils.findRequiredView(source, R.id.textSuports, "field 'textSuports' and method 'onClick'");
    target.textSuports = Utils.castView(view, R.id.textSuports, "field 'textSuports'", TextView.class);
    suportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textComment, "field 'textComment', method 'onClick', and method 'onLongClick'");
    target.textComment = Utils.castView(view, R.id.textComment, "field 'textComment'", EmojiTextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Long clicks are not debounced. The boolean from target.onLongClick is returned unchanged,
    // and true consumes the event so no click follows the long press.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    target.img_vip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_vip'", GifImageView.class);
    target.imgDaV = Utils.findRequiredViewAsType(source, R.id.imgDaV, "field 'imgDaV'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // These are bound as plain View with no type cast, so any widget type in the layout satisfies
    // them.
    target.mLayoutAudio = Utils.findRequiredView(source, R.id.layout_audio, "field 'mLayoutAudio'");
    target.mImgEnlarge = Utils.findRequiredView(source, R.id.img_enlarge, "field 'mImgEnlarge'");
    target.mTvAudioLen = Utils.findRequiredViewAsType(source, R.id.tv_audio_len, "field 'mTvAudioLen'", TextView.class);
    target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'mImgAudio'", ImageView.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.mLayoutMedal = Utils.findRequiredViewAsType(source, R.id.mLayoutMedal, "field 'mLayoutMedal'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.layout_reply, "field 'mLayoutReply' and method 'onClick'");
    target.mLayoutReply = Utils.castView(view, R.id.layout_reply, "field 'mLayoutReply'", LinearLayout.class);
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_reply, "field 'tvOtherReply' and method 'onClick'");
    target.tvOtherReply = Utils.castView(view, R.id.tv_other_reply, "field 'tvOtherReply'", TextView.class);
    otherReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_audio_click has no field on the target. Only this binding keeps it, so that it can
    // attach and later detach its click and long-click listeners.
    view = Utils.findRequiredView(source, R.id.layout_audio_click, "method 'onClick' and method 'onLongClick'");
    audioClickView = view;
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
    ShowDetailCommentItemVH target = this.target;
    // target is set to null right after this check, so any later call fails here instead of
    // clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder's bound view fields are null, so holder code that uses them must
    // not run after unbind.
    target.imgFrame = null;
    target.imgAvatar = null;
    target.textName = null;
    target.textTime = null;
    target.textSuports = null;
    target.textComment = null;
    target.img_vip = null;
    target.imgDaV = null;
    target.recyclerView = null;
    target.mLayoutAudio = null;
    target.mImgEnlarge = null;
    target.mTvAudioLen = null;
    target.mImgAudio = null;
    target.lineView = null;
    target.mLayoutMedal = null;
    target.mLayoutReply = null;
    target.tvOtherReply = null;

    // Listeners are removed through the references saved in the constructor, because the target's
    // own fields were just nulled. These references are non-null only if the constructor finished.
    avatarView.setOnClickListener(null);
    avatarView = null;
    suportsView.setOnClickListener(null);
    suportsView = null;
    commentView.setOnClickListener(null);
    commentView.setOnLongClickListener(null);
    commentView = null;
    replyView.setOnClickListener(null);
    replyView = null;
    otherReplyView.setOnClickListener(null);
    otherReplyView = null;
    audioClickView.setOnClickListener(null);
    audioClickView.setOnLongClickListener(null);
    audioClickView = null;
  }
}
