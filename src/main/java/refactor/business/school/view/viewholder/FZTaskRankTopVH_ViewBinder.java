/*
 * Butter Knife binder for the ranking podium: bind passes the target holder, the finder and the
 * source to RankTopVHBinding and returns it as the Unbinder.
 */
package refactor.business.school.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTaskRankTopVH_ViewBinder implements ViewBinder<FZTaskRankTopVH> {
  @Override
  public Unbinder bind(Finder finder, FZTaskRankTopVH target, Object source) {
    return new RankTopVHBinding<>(target, finder, source);
  }
}
