/*
 * Binds ReportShowListVH's one RecyclerView field to the view with id mShowList in the given
 * source view. On unbind it clears that field and its own reference to the holder; a second unbind
 * throws IllegalStateException.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportShowListVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public ReportShowListVH target;

  @UiThread
  public ReportShowListVH_ViewBinding(ReportShowListVH target, View source) {
    this.target = target;

    // Throws if source has no such id or the view there is not a RecyclerView.
    target.mShowList = Utils.findRequiredViewAsType(source, R.id.mShowList, "field 'mShowList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24392, new Class[0], void.class).isSupported){return;}

    ReportShowListVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowList = null;
  }
}
