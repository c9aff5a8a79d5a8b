/*
 * Butter Knife binder for FZTVsHomeFragment that passes the target, finder and source to a new
 * HomeUnbinder.
 */
package refactor.business.tv.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTVsHomeFragment_ViewBinder implements ViewBinder<FZTVsHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, FZTVsHomeFragment target, Object source) {
    return new HomeUnbinder<>(target, finder, source);
  }
}
