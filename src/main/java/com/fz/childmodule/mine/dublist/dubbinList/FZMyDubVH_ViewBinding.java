/*
 * Connects the view fields of an FZMyDubVH row holder to the views of its inflated row, and
 * releases them again through ButterKnife's Unbinder interface. The constructor fills every field
 * from the row view, and unbind nulls the same fields; unbind may run only once per instance.
 */
package com.fz.childmodule.mine.dublist.dubbinList;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;

public class FZMyDubVH_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are written. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private FZMyDubVH target;

  /**
   * Must run on the UI thread. Each lookup is required, so an id missing from the row layout
   * throws at once instead of leaving a null field. The typed lookups also check that the view
   * really is the declared ImageView, TextView or LinearLayout.
   */
  @UiThread
  public FZMyDubVH_ViewBinding(FZMyDubVH target, View source) {
    this.target = target;

    // mImagePoint, view_line and mViewSpace are plain View fields, so no type check is done for
    // them.
    target.mImagePoint = Utils.findRequiredView(source, R.id.mImagePoint, "field 'mImagePoint'");
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.mImgDubCover = Utils.findRequiredViewAsType(source, R.id.img_dub_cover, "field 'mImgDubCover'", ImageView.class);
    target.mTvDubName = Utils.findRequiredViewAsType(source, R.id.tv_dub_name, "field 'mTvDubName'", TextView.class);
    target.mTvCountPraise = Utils.findRequiredViewAsType(source, R.id.tv_count_praise, "field 'mTvCountPraise'", TextView.class);
    target.mTvCountComment = Utils.findRequiredViewAsType(source, R.id.tv_count_comment, "field 'mTvCountComment'", TextView.class);
    target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.layout_left_line = Utils.findRequiredViewAsType(source, R.id.layout_left_line, "field 'layout_left_line'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.ctvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvDubScore = Utils.findRequiredViewAsType(source, R.id.tv_dub_score, "field 'tvDubScore'", TextView.class);
    target.tvDubTime = Utils.findRequiredViewAsType(source, R.id.tv_dub_time, "field 'tvDubTime'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'imgMore'", ImageView.class);
    target.selectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'selectBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FZMyDubVH target = this.target;
    // Reads and clears target before touching any field, so a repeated call throws instead of
    // running twice. After this, the holder keeps no references to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagePoint = null;
    target.view_line = null;
    target.mImgDubCover = null;
    target.mTvDubName = null;
    target.mTvCountPraise = null;
    target.mTvCountComment = null;
    target.mViewSpace = null;
    target.mTvTitle = null;
    target.mLayoutTitle = null;
    target.layout_left_line = null;
    target.tvCreateTime = null;
    target.tvDubScore = null;
    target.tvDubTime = null;
    target.imgMore = null;
    target.selectBtn = null;
  }
}
