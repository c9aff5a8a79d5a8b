/*
 * Butter Knife binding for the page fragment: the constructor finds the root layout and background
 * image in the inflated view and assigns them to the fragment's fields, and unbind clears them
 * again.
 */
package com.fz.childmodule.mclass.ui.collation_home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;

public class FZCollationPageFragment_ViewBinding implements Unbinder {
  private FZCollationPageFragment target;

  @UiThread
  public FZCollationPageFragment_ViewBinding(FZCollationPageFragment target, View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FZCollationPageFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.imgBg = null;
  }
}
