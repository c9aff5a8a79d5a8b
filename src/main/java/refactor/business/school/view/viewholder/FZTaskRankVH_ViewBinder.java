/*
 * Butter Knife binder for the ranking row: bind passes the target holder, the finder and the
 * source to RankVHBinding and returns it as the Unbinder.
 */
package refactor.business.school.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTaskRankVH_ViewBinder implements ViewBinder<FZTaskRankVH> {
  @Override
  public Unbinder bind(Finder finder, FZTaskRankVH target, Object source) {
    return new RankVHBinding<>(target, finder, source);
  }
}
