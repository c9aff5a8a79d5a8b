/*
 * Connects an AlbumItemVH to its inflated row. The constructor looks up each of the eleven views
 * by id in the source view and stores it in the matching public field, and unbind sets those
 * fields back to null. findRequiredViewAsType fails if a view is absent or has another type, and
 * its message names the field. unbind may run once per binding; a second call throws because
 * target is already null.
 */
package com.fz.childmodule.dubbing.album.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.widget.roudview.RoundImageView;

public class AlbumItemVH_ViewBinding implements Unbinder {

  
  /**
   * The holder being bound. unbind sets it to null to mark the binding as cleared.
   */
  public AlbumItemVH target;

  
  @UiThread
  public AlbumItemVH_ViewBinding(AlbumItemVH target, View source) {
    this.target = target;

    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", RoundImageView.class);
    target.bgLastSelectShadow = Utils.findRequiredViewAsType(source, R.id.bgLastSelectShadow, "field 'bgLastSelectShadow'", AppCompatImageView.class);
    target.ivPlayIcon = Utils.findRequiredViewAsType(source, R.id.ivPlayIcon, "field 'ivPlayIcon'", AppCompatImageView.class);
    target.textViews = Utils.findRequiredViewAsType(source, R.id.textViews, "field 'textViews'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.mIsExplain = Utils.findRequiredViewAsType(source, R.id.mIsExplain, "field 'mIsExplain'", ImageView.class);
    target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.textSubTitle, "field 'textSubTitle'", TextView.class);
    // The layout id tv_right_top_tag feeds the field textRightTopTag, so the id and field names
    // differ here.
    target.textRightTopTag = Utils.findRequiredViewAsType(source, R.id.tv_right_top_tag, "field 'textRightTopTag'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvLevelTip = Utils.findRequiredViewAsType(source, R.id.tvLevelTip, "field 'tvLevelTip'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    
    // target is read into a local before the field is nulled, so the views can still be cleared on
    // that holder.
    AlbumItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.bgLastSelectShadow = null;
    target.ivPlayIcon = null;
    target.textViews = null;
    target.textTime = null;
    target.textTitle = null;
    target.mIsExplain = null;
    target.textSubTitle = null;
    target.textRightTopTag = null;
    target.ratingBar = null;
    target.tvLevelTip = null;
  }
}
