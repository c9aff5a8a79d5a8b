/*
 * Binds the message-center fragment's views to its fields and sends taps on six layout rows to its
 * single onViewClicked handler, then undoes both on unbind. The constructor looks up eight views
 * under the source root and writes them into the target's fields. It then attaches a debounced
 * click listener to each of six layouts, keeping each layout so unbind can detach it. unbind must
 * follow construction; it clears the fields and listeners, and a second call throws.
 */
package com.fz.childmodule.mine.msg_center;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;

public class FZMsgCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the binding as cleared.
   */
  private FZMsgCenterFragment target;

  /**
   * This and the next five layout fields exist only so unbind can remove their listeners; the
   * fragment never receives these views.
   */
  private View praiseLayout;

  private View newFansLayout;

  private View visitorLayout;

  private View commentLayout;

  private View classMsgLayout;

  private View systemMsgLayout;

  @UiThread
  public FZMsgCenterFragment_ViewBinding(final FZMsgCenterFragment target, View source) {
    this.target = target;

    // Reused for each clickable layout in turn.
    View view;
    // Each required lookup fails if the id is missing under source; the quoted text names the
    // field in that failure message.
    target.mTvCountPraise = Utils.findRequiredViewAsType(source, R.id.tv_count_praise, "field 'mTvCountPraise'", TextView.class);
    target.mTvCountNewFans = Utils.findRequiredViewAsType(source, R.id.tv_count_new_fans, "field 'mTvCountNewFans'", TextView.class);
    target.mTvCountVisitor = Utils.findRequiredViewAsType(source, R.id.tv_count_visitor, "field 'mTvCountVisitor'", TextView.class);
    target.mTvCountComment = Utils.findRequiredViewAsType(source, R.id.tv_count_comment, "field 'mTvCountComment'", TextView.class);
    target.mRvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'mRvMsg'", RecyclerView.class);
    target.tvCountSystem = Utils.findRequiredViewAsType(source, R.id.tv_count_system, "field 'tvCountSystem'", TextView.class);
    target.tvPrivateMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_private_msg_title, "field 'tvPrivateMsgTitle'", TextView.class);
    target.tvCountGroup = Utils.findRequiredViewAsType(source, R.id.tv_count_group, "field 'tvCountGroup'", TextView.class);
    // All six layouts call the same handler, which must tell them apart by the passed view, e.g. a
    // tap on layout_praise arrives as that layout itself.
    view = Utils.findRequiredView(source, R.id.layout_praise, "method 'onViewClicked'");
    praiseLayout = view;
    // The debouncing listener ignores taps that come in quick succession, so one fast double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_new_fans, "method 'onViewClicked'");
    newFansLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_visitor, "method 'onViewClicked'");
    visitorLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
    commentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_class_msg, "method 'onViewClicked'");
    classMsgLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_system_msg, "method 'onViewClicked'");
    systemMsgLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be nulled first, so a repeated unbind sees null and throws
    // instead of touching views again.
    FZMsgCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCountPraise = null;
    target.mTvCountNewFans = null;
    target.mTvCountVisitor = null;
    target.mTvCountComment = null;
    target.mRvMsg = null;
    target.tvCountSystem = null;
    target.tvPrivateMsgTitle = null;
    target.tvCountGroup = null;

    // Clearing listeners drops the anonymous classes that hold target, so the views no longer keep
    // the fragment reachable.
    praiseLayout.setOnClickListener(null);
    praiseLayout = null;
    newFansLayout.setOnClickListener(null);
    newFansLayout = null;
    visitorLayout.setOnClickListener(null);
    visitorLayout = null;
    commentLayout.setOnClickListener(null);
    commentLayout = null;
    classMsgLayout.setOnClickListener(null);
    classMsgLayout = null;
    systemMsgLayout.setOnClickListener(null);
    systemMsgLayout = null;
  }
}
