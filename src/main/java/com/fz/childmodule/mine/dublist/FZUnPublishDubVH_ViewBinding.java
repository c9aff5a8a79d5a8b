/*
 * Binds the row views of an FZUnPublishDubVH holder. The constructor looks up each required view
 * by id inside the given row view and stores it in the matching holder field. unbind later nulls
 * those same fields. The binding holds its holder until unbind, which may run once; a second call
 * throws.
 */
package com.fz.childmodule.mine.dublist;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;

public class FZUnPublishDubVH_ViewBinding implements Unbinder {
  private FZUnPublishDubVH target;

  @UiThread
  public FZUnPublishDubVH_ViewBinding(FZUnPublishDubVH target, View source) {
    this.target = target;

    target.mImgDubCover = Utils.findRequiredViewAsType(source, R.id.img_dub_cover, "field 'mImgDubCover'", ImageView.class);
    target.mTvDubName = Utils.findRequiredViewAsType(source, R.id.tv_dub_name, "field 'mTvDubName'", TextView.class);
    target.mImagePoint = Utils.findRequiredView(source, R.id.mImagePoint, "field 'mImagePoint'");
    target.mTvCountPraise = Utils.findRequiredViewAsType(source, R.id.tv_count_praise, "field 'mTvCountPraise'", TextView.class);
    target.mTvCountComment = Utils.findRequiredViewAsType(source, R.id.tv_count_comment, "field 'mTvCountComment'", TextView.class);
    target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.layout_left_line = Utils.findRequiredViewAsType(source, R.id.layout_left_line, "field 'layout_left_line'", LinearLayout.class);
    // Some ids differ from the field names: ctvCreateTime fills tvCreateTime and more fills
    // imgMore.
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.ctvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", ImageView.class);
    target.tvDubScore = Utils.findRequiredViewAsType(source, R.id.tv_dub_score, "field 'tvDubScore'", TextView.class);
    target.tvDubTime = Utils.findRequiredViewAsType(source, R.id.tv_dub_time, "field 'tvDubTime'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'imgMore'", ImageView.class);
    target.selectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'selectBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FZUnPublishDubVH target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeated call fails
    // here instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops referencing the holder even
    // though the holder itself lives on.
    this.target = null;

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
    target.tvDubScore = null;
    target.tvDubTime = null;
    target.imgMore = null;
    target.selectBtn = null;
  }
}
