/*
 * ButterKnife binding glue for FZShowActivity: bind casts the untyped target to the activity and
 * hands off to createUnbinder, which returns a new ShowActivityUnbinder built from the target,
 * finder and source.
 */
package refactor.business.dub.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZShowActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return createUnbinder(finder, (FZShowActivity) target, source);
  }

  public Unbinder createUnbinder(
      final Finder finder, final FZShowActivity target, Object source) {
    return new ShowActivityUnbinder<>(target, finder, source);
  }
}
