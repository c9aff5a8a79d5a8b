/*
 * Linear layout manager for the task list that reports it cannot scroll vertically, so vertical
 * drags on that list do not scroll it.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;

public class FZDubTaskDetailForClassStudentFragment$4 extends LinearLayoutManager {
  public static ChangeQuickRedirect changeQuickRedirect;

  public FZDubTaskDetailForClassStudentFragment$4(FZDubTaskDetailForClassStudentFragment fragment, Context context) {
    super(context);
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }
}
