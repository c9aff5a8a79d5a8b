/*
 * Finds the two ImageViews in the inflated layout by id and stores them on the fragment, failing
 * if one is missing. unbind() sets them back to null and throws if it is called a second time.
 */
package com.fz.childmodule.mclass.ui.c_read_viewpager_list;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;

public class FZPageFragment_ViewBinding implements Unbinder {
  private FZPageFragment target;

  @UiThread
  public FZPageFragment_ViewBinding(FZPageFragment target, View source) {
    this.target = target;

    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FZPageFragment target = this.target;
    // The target is cleared before the fields, so a second unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.mImgChoose = null;
  }
}
