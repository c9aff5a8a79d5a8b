/*
 * Butter Knife view binder for FZAnimaStarItemVH: passes target, finder and source to
 * AnimaStarBinder and returns it as the Unbinder.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZAnimaStarItemVH_ViewBinder implements ViewBinder<FZAnimaStarItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZAnimaStarItemVH target, Object source) {
    return new AnimaStarBinder<>(target, finder, source);
  }
}
