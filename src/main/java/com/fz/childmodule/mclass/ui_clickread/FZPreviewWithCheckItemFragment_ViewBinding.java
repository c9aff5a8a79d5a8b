/*
 * Connects the fragment's two image fields to views in an inflated layout and clears them again.
 * The constructor looks up imgBg and img_choose in source, and unbind nulls both fields and drops
 * the target, so a second unbind throws.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPreviewWithCheckItemFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public FZPreviewWithCheckItemFragment target;

  @UiThread
  public FZPreviewWithCheckItemFragment_ViewBinding(FZPreviewWithCheckItemFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, so the
    // layout must contain both views.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13609, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FZPreviewWithCheckItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.mImgChoose = null;
  }
}
