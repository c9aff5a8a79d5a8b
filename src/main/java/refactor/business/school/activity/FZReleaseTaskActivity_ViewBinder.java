/*
 * Links ButterKnife to FZReleaseTaskActivity. Both bind and bindActivity return a new
 * ReleaseTaskActivityUnbinder built from the same target, finder and source, so either entry point
 * gives the same kind of binding.
 */
package refactor.business.school.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZReleaseTaskActivity_ViewBinder implements ViewBinder<FZReleaseTaskActivity> {
  @Override
  public Unbinder bind(Finder finder, FZReleaseTaskActivity target, Object source) {
    return new ReleaseTaskActivityUnbinder<>(target, finder, source);
  }

  public Unbinder bindActivity(Finder finder, FZReleaseTaskActivity target, Object source) {
    return new ReleaseTaskActivityUnbinder<>(target, finder, source);
  }
}
