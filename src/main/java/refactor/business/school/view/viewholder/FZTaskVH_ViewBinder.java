/*
 * Butter Knife binder for FZTaskVH: bind goes through bindTaskVh, which returns a new
 * FZTaskVH_Unbinder made from the target, finder and source.
 */
package refactor.business.school.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTaskVH_ViewBinder implements ViewBinder<FZTaskVH> {
  @Override
  public Unbinder bind(Finder finder, FZTaskVH target, Object source) {
    return bindTaskVh(finder, target, source);
  }

  public Unbinder bindTaskVh(Finder finder, FZTaskVH target, Object source) {
    return new FZTaskVH_Unbinder<>(target, finder, source);
  }
}
