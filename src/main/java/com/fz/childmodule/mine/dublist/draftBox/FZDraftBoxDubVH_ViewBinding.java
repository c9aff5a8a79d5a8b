/*
 * Finds each @BindView view of FZDraftBoxDubVH in the row layout and assigns it to the holder's
 * field. It fails at once if an id is missing or the view has the wrong type.
 * ButterKnife.bind(this, view) in the holder's findView creates it, and unbind later sets every
 * field to null so the holder no longer points at the views.
 */
package com.fz.childmodule.mine.dublist.draftBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;

public class FZDraftBoxDubVH_ViewBinding implements Unbinder {
  private FZDraftBoxDubVH target;

  @UiThread
  public FZDraftBoxDubVH_ViewBinding(FZDraftBoxDubVH target, View source) {
    this.target = target;

    target.mImgDubCover = Utils.findRequiredViewAsType(source, R.id.img_dub_cover, "field 'mImgDubCover'", ImageView.class);
    target.mTvDubName = Utils.findRequiredViewAsType(source, R.id.tv_dub_name, "field 'mTvDubName'", TextView.class);
    // mImagePoint and mViewSpace are declared as plain View, so no cast is requested.
    target.mImagePoint = Utils.findRequiredView(source, R.id.mImagePoint, "field 'mImagePoint'");
    target.mTvCountPraise = Utils.findRequiredViewAsType(source, R.id.tv_count_praise, "field 'mTvCountPraise'", TextView.class);
    target.mTvCountComment = Utils.findRequiredViewAsType(source, R.id.tv_count_comment, "field 'mTvCountComment'", TextView.class);
    target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.layout_left_line = Utils.findRequiredViewAsType(source, R.id.layout_left_line, "field 'layout_left_line'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.ctvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", ImageView.class);
    target.tvDubTime = Utils.findRequiredViewAsType(source, R.id.tv_dub_time, "field 'tvDubTime'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'imgMore'", ImageView.class);
    target.selectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'selectBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    FZDraftBoxDubVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null here, so the two lists must stay in
    // step when a binding is added.
    target.mImgDubCover = null;
    target.mTvDubName = null;
    target.mImagePoint = null;
    target.mTvCountPraise = null;
    target.mTvCountComment = null;
    target.mViewSpace = null;
    target.mTvTitle = null;
    target.mLayoutTitle = null;
    target.layout_left_line = null;
    target.tvCreateTime = null;
    target.submit = null;
    target.tvDubTime = null;
    target.tvPercent = null;
    target.imgMore = null;
    target.selectBtn = null;
  }
}
