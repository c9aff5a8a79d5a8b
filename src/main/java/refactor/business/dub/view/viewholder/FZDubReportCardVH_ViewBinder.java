/*
 * Implements ButterKnife's ViewBinder for FZDubReportCardVH: bind delegates to createUnbinder,
 * which returns a ReportCardUnbinder built from the target, finder and source.
 */
package refactor.business.dub.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZDubReportCardVH_ViewBinder implements ViewBinder<FZDubReportCardVH> {
  @Override
  public Unbinder bind(Finder finder, FZDubReportCardVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      FZDubReportCardVH target, Object source) {
    return new ReportCardUnbinder<>(target, finder, source);
  }
}
