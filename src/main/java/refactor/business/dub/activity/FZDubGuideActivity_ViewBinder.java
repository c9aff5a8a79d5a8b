/*
 * ButterKnife binding glue for FZDubGuideActivity: bind casts the untyped target to the activity
 * and hands off to createUnbinder, which returns a new DubGuideActivityUnbinder built from the
 * target, finder and source.
 */
package refactor.business.dub.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZDubGuideActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return createUnbinder(finder, (FZDubGuideActivity) target, source);
  }

  public Unbinder createUnbinder(
      final Finder finder, final FZDubGuideActivity target, Object source) {
    return new DubGuideActivityUnbinder<>(target, finder, source);
  }
}
