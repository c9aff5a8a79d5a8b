/*
 * Connects a UserItemVH to its inflated row. The constructor looks up the avatar ImageView in
 * source and stores it on the holder. unbind later drops both the holder reference and that view,
 * so neither is kept after the row is released.
 */
package com.fz.childmodule.dubbing.show.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * ButterKnife 工具类
 */

public class ShowDetailFinishedUsersVH$UserItemVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public ShowDetailFinishedUsersVH.UserItemVH target;

  @UiThread
  public ShowDetailFinishedUsersVH$UserItemVH_ViewBinding(ShowDetailFinishedUsersVH.UserItemVH target, View source) {
    this.target = target;

    // Fails with an exception if source has no matching view of this type, so the row layout must
    // contain imgAvatar.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6298, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ShowDetailFinishedUsersVH.UserItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
  }
}
