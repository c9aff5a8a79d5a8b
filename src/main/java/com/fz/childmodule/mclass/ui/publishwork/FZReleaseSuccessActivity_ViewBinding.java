/*
 * ButterKnife binding for the release-success screen. The constructor looks up three required
 * views by id in the source view and stores them in the activity's fields. unbind sets those
 * fields and its own target reference to null, so a second unbind throws IllegalStateException.
 */
package com.fz.childmodule.mclass.ui.publishwork;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZReleaseSuccessActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public FZReleaseSuccessActivity target;

  @UiThread
  public FZReleaseSuccessActivity_ViewBinding(FZReleaseSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is of the
    // wrong type, so a layout change breaks binding at once.
    target.textClazzName = Utils.findRequiredViewAsType(source, R.id.textClazzName, "field 'textClazzName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.btnNotification = Utils.findRequiredViewAsType(source, R.id.btnNotification, "field 'btnNotification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12025, new Class[0], void.class).isSupported) {
      return;
    }
    FZReleaseSuccessActivity target = this.target;
    // The target is cleared below, so this check turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textClazzName = null;
    target.textTime = null;
    target.btnNotification = null;
  }
}
