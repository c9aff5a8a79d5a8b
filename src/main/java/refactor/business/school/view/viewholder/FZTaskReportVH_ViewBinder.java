/*
 * Butter Knife binder for FZTaskReportVH: bind hands off to bindTaskReport. That method returns a
 * new FZTaskReportVH_Unbinder built from the target, finder and source.
 */
package refactor.business.school.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTaskReportVH_ViewBinder implements ViewBinder<FZTaskReportVH> {
  @Override
  public Unbinder bind(Finder finder, FZTaskReportVH target, Object source) {
    return bindTaskReport(finder, target, source);
  }

  public Unbinder bindTaskReport(Finder finder, FZTaskReportVH target, Object source) {
    return new FZTaskReportVH_Unbinder<>(target, finder, source);
  }
}
