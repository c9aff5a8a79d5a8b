/*
 * Connects the views of an inflated task-plan row to FZTaskPlanListItemVH's fields and disconnects
 * them on unbind. The constructor does every lookup at once. Utils.findRequiredViewAsType throws
 * when an id is missing or the view has another type, so the layout must contain all five ids used
 * here, layout_title included.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTaskPlanListItemVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public FZTaskPlanListItemVH target;

  @UiThread
  public FZTaskPlanListItemVH_ViewBinding(FZTaskPlanListItemVH target, View source) {
    this.target = target;
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_plan_title, "field 'tvPlanTitle'", TextView.class);
    target.tvPlanDesc = Utils.findRequiredViewAsType(source, R.id.tv_plan_desc, "field 'tvPlanDesc'", TextView.class);
    target.tvPlanDif = Utils.findRequiredViewAsType(source, R.id.tv_plan_dif, "field 'tvPlanDif'", TextView.class);
    LinearLayout layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.tvChooseTimes = Utils.findRequiredViewAsType(source, R.id.tv_choose_times, "field 'tvChooseTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16047, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FZTaskPlanListItemVH target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.tvPlanTitle = null;
    target.tvPlanDesc = null;
    target.tvPlanDif = null;
    target.tvChooseTimes = null;
  }
}
