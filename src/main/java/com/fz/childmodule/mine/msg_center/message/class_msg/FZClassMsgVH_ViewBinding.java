/*
 * Fills the four view fields of FZClassMsgVH from views found by id under the row's root view, and
 * clears them again in unbind. The constructor runs on the UI thread, and unbind may succeed only
 * once for each binding.
 */
package com.fz.childmodule.mine.msg_center.message.class_msg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClassMsgVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public FZClassMsgVH target;

  @UiThread
  public FZClassMsgVH_ViewBinding(FZClassMsgVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different class, and the
    // message names the field.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", AppCompatTextView.class);
    target.tvMessageDes = Utils.findRequiredViewAsType(source, R.id.tvMessageDes, "field 'tvMessageDes'", AppCompatTextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tvMessageTime, "field 'tvMessageTime'", AppCompatTextView.class);
    // vRedPoint is looked up as a plain View, so no class check is made.
    target.vRedPoint = Utils.findRequiredView(source, R.id.vRedPoint, "field 'vRedPoint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18672, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FZClassMsgVH target = this.target;
    // A second unbind lands here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickName = null;
    target.tvMessageDes = null;
    target.tvMessageTime = null;
    target.vRedPoint = null;
  }
}
