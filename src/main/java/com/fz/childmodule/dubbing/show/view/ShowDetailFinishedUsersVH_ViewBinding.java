/*
 * Wires the avatar strip holder to its inflated layout. The constructor finds the RecyclerView in
 * source and assigns it to mRecyclerView, which bindData checks before showing anything. unbind
 * clears that field again.
 */
package com.fz.childmodule.dubbing.show.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * ButterKnife 工具类
 */

public class ShowDetailFinishedUsersVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public ShowDetailFinishedUsersVH target;

  @UiThread
  public ShowDetailFinishedUsersVH_ViewBinding(ShowDetailFinishedUsersVH target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6299, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ShowDetailFinishedUsersVH target = this.target;
    // Clearing target before the field makes unbind single-use: a second call finds null and
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
