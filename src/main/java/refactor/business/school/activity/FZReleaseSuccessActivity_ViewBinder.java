/*
 * Links ButterKnife to FZReleaseSuccessActivity. Both bind and bindActivity return a new
 * ReleaseSuccessActivityUnbinder built from the same target, finder and source, so either entry
 * point gives the same kind of binding.
 */
package refactor.business.school.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZReleaseSuccessActivity_ViewBinder implements ViewBinder<FZReleaseSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, FZReleaseSuccessActivity target, Object source) {
    return new ReleaseSuccessActivityUnbinder<>(target, finder, source);
  }

  public Unbinder bindActivity(Finder finder, FZReleaseSuccessActivity target, Object source) {
    return new ReleaseSuccessActivityUnbinder<>(target, finder, source);
  }
}
