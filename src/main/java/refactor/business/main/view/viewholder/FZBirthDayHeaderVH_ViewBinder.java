/*
 * Butter Knife binder for FZBirthDayHeaderVH: bind forwards the finder, target holder and source
 * to createUnbinder, which wraps them in a new HeaderVHUnbinder.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZBirthDayHeaderVH_ViewBinder implements ViewBinder<FZBirthDayHeaderVH> {
  @Override
  public Unbinder bind(Finder finder, FZBirthDayHeaderVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final FZBirthDayHeaderVH target, Object source) {
    return new HeaderVHUnbinder<>(target, finder, source);
  }
}
