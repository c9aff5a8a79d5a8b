/*
 * Binds FZImageDialog's views. The constructor stores the target, assigns its image field and
 * makes the close button dismiss the dialog through a debounced click listener. unbind clears the
 * field, the listener and the stored target, and throws if it is called a second time.
 */
package com.fz.childmodule.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZImageDialog_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public FZImageDialog target;

  public View imgCloseView;

  @UiThread
  public FZImageDialog_ViewBinding(FZImageDialog target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without these ids fails here rather than later.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      // The first check consults this listener's own hook and the second consults the dialog's.
      // The dialog is dismissed only when neither reports the call as supported and the click came
      // from the close button.
      if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 16470, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
      // close the dialog when the close button is clicked
      if (!PatchProxy.proxy(new Object[]{p0}, target, FZImageDialog.changeQuickRedirect, false, 16468, new Class[]{View.class}, Void.TYPE).isSupported && p0.getId() == R.id.img_close) {
        target.dismiss();
      }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16469, new Class[]{}, Void.TYPE);if (patchProxyResult.isSupported) {return;}
    FZImageDialog target = this.target;
    // Setting target to null marks the bindings as released, so a repeated unbind reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

  }
}
