/*
 * Butter Knife view binder for FZBirthDayActionVH: passes target, finder and source to
 * BirthDayActionBinder and returns it as the Unbinder.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZBirthDayActionVH_ViewBinder implements ViewBinder<FZBirthDayActionVH> {
  @Override
  public Unbinder bind(Finder finder, FZBirthDayActionVH target, Object source) {
    return new BirthDayActionBinder<>(target, finder, source);
  }
}
