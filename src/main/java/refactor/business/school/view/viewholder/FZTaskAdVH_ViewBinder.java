/*
 * Binds the ad holder's views by returning a new FZTaskAdVH_Unbinder built from the target, finder
 * and source.
 */
package refactor.business.school.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTaskAdVH_ViewBinder implements ViewBinder<FZTaskAdVH> {
  @Override
  public Unbinder bind(Finder finder, FZTaskAdVH target, Object source) {
    return new FZTaskAdVH_Unbinder<>(target, finder, source);
  }
}
