/*
 * Connects FZSchoolTeacherFragment's fourteen view fields to its layout: the constructor finds
 * each id inside source, checks the view's class and stores it on target, and unbind nulls the
 * same fourteen fields. The views cover the banner, the task list and class list, the class info
 * row, and the empty-state layouts for classes and tasks. unbind may run only once per binding,
 * because it clears target first and throws if target is already null.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.fz.childmodule.mclass.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolTeacherFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Stays set from the constructor until unbind; null afterwards marks the bindings as cleared.
   */
  public FZSchoolTeacherFragment target;

  @UiThread
  public FZSchoolTeacherFragment_ViewBinding(FZSchoolTeacherFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from source or
    // the view has a different class.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.mTvAddClass = Utils.findRequiredViewAsType(source, R.id.tv_add_class, "field 'mTvAddClass'", TextView.class);
    // The tv_add_task view is looked up as an ImageView, so the layout must declare an ImageView
    // at that id.
    target.mTvAddTask = Utils.findRequiredViewAsType(source, R.id.tv_add_task, "field 'mTvAddTask'", ImageView.class);
    // The task list is the refreshable recycler view from the shared UI library, while the class
    // list below is a plain RecyclerView.
    target.mRecyclerViewTasks = Utils.findRequiredViewAsType(source, R.id.fz_task_recycler, "field 'mRecyclerViewTasks'", SwipeRefreshRecyclerView.class);
    target.mRecyclerViewClasses = Utils.findRequiredViewAsType(source, R.id.fz_class_recycler, "field 'mRecyclerViewClasses'", RecyclerView.class);
    target.mLayoutClassInfo = Utils.findRequiredViewAsType(source, R.id.layout_class_info, "field 'mLayoutClassInfo'", RelativeLayout.class);
    target.mTvClassCode = Utils.findRequiredViewAsType(source, R.id.tv_class_code, "field 'mTvClassCode'", TextView.class);
    target.mTvClassSetting = Utils.findRequiredViewAsType(source, R.id.tv_class_setting, "field 'mTvClassSetting'", TextView.class);
    target.mTvInvideStudent = Utils.findRequiredViewAsType(source, R.id.tv_invide_student, "field 'mTvInvideStudent'", TextView.class);
    target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'mTvClassNum'", TextView.class);
    // The empty-state button and the two empty layouts are bound together with the lists.
    target.mBtnCreateClassEmpty = Utils.findRequiredViewAsType(source, R.id.btn_create_class_empty, "field 'mBtnCreateClassEmpty'", Button.class);
    target.mLayoutClassesEmpty = Utils.findRequiredViewAsType(source, R.id.layout_classes_empty, "field 'mLayoutClassesEmpty'", LinearLayout.class);
    target.mLayoutTasksEmpty = Utils.findRequiredViewAsType(source, R.id.layout_tasks_empty, "field 'mLayoutTasksEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a patch handles unbind, none of the fields below are cleared.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12348, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FZSchoolTeacherFragment target = this.target;
    // Calling unbind twice throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the binding's references to the fragment's views once unbinding is
    // done.
    target.mCoordinatorLayout = null;
    target.mBanner = null;
    target.mTvAddClass = null;
    target.mTvAddTask = null;
    target.mRecyclerViewTasks = null;
    target.mRecyclerViewClasses = null;
    target.mLayoutClassInfo = null;
    target.mTvClassCode = null;
    target.mTvClassSetting = null;
    target.mTvInvideStudent = null;
    target.mTvClassNum = null;
    target.mBtnCreateClassEmpty = null;
    target.mLayoutClassesEmpty = null;
    target.mLayoutTasksEmpty = null;
  }
}
