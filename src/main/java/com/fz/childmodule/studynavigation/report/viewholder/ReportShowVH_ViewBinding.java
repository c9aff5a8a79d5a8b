/*
 * Binds ReportShowVH's cover image, title, score and time views by id from the given source view.
 * On unbind it clears those four fields and its reference to the holder so they can be released.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportShowVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public ReportShowVH target;

  @UiThread
  public ReportShowVH_ViewBinding(ReportShowVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class,
    // naming the field in the message.
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDubScore = Utils.findRequiredViewAsType(source, R.id.tv_dub_score, "field 'mTvDubScore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24396, new Class[0], void.class).isSupported){return;}

    ReportShowVH target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.mTvTitle = null;
    target.mTvDubScore = null;
    target.tvTime = null;
  }
}
