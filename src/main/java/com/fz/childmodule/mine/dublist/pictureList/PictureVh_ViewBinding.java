/*
 * Connects PictureVh's view fields to the views of an inflated row and later disconnects them. The
 * constructor looks up each id in the given source view and stores the result in the matching
 * field of the target. unbind sets each of those fields back to null. The constructor must run
 * first, and unbind may run at most once: a second call throws.
 */
package com.fz.childmodule.mine.dublist.pictureList;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;

public class PictureVh_ViewBinding implements Unbinder {
  private PictureVh target;

  /**
   * Each findRequired call throws when the id is absent from source, and the AsType variants also
   * cast to the named class. mImagePoint, view_line and mViewSpace stay plain View. Ids come from
   * R here, while PictureVh's annotations use R2.
   */
  @UiThread
  public PictureVh_ViewBinding(PictureVh target, View source) {
    this.target = target;

    target.mImagePoint = Utils.findRequiredView(source, R.id.mImagePoint, "field 'mImagePoint'");
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.mImgDubCover = Utils.findRequiredViewAsType(source, R.id.img_dub_cover, "field 'mImgDubCover'", ImageView.class);
    target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.layout_left_line = Utils.findRequiredViewAsType(source, R.id.layout_left_line, "field 'layout_left_line'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.ctvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.mTvCountPraise = Utils.findRequiredViewAsType(source, R.id.tv_count_praise, "field 'mTvCountPraise'", TextView.class);
    target.mTvPictureBook = Utils.findRequiredViewAsType(source, R.id.tv_picture_book, "field 'mTvPictureBook'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageView.class);
    target.mSelectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'mSelectBtn'", ImageView.class);
    target.mLlScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'mLlScore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureVh target = this.target;
    // Clearing target first makes a second call fail at this check instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the holder's references to the row's views.
    target.mImagePoint = null;
    target.view_line = null;
    target.mImgDubCover = null;
    target.mViewSpace = null;
    target.mTvTitle = null;
    target.mLayoutTitle = null;
    target.layout_left_line = null;
    target.tvCreateTime = null;
    target.mTvCountPraise = null;
    target.mTvPictureBook = null;
    target.mRatingBar = null;
    target.mMore = null;
    target.mSelectBtn = null;
    target.mLlScore = null;
  }
}
