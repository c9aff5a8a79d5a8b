/*
 * Butter Knife binding for the comment title row. Construction records the holder and requires the
 * layout to contain a TextView with id textTitle, and it fails with an exception if that view is
 * missing or has another type.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;

/**
 * 评论 title
 */
public class FZCommentTitleVH_ViewBinding implements Unbinder {
  public FZCommentTitleVH target;

  @UiThread
  public FZCommentTitleVH_ViewBinding(FZCommentTitleVH target, View source) {
    this.target = target;

    TextView textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
