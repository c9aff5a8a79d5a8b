/*
 * Butter Knife binder for FZRankSchoolItemVH. bind returns a new FZRankSchoolItemVHUnbinder made
 * from the target, the finder and the source.
 */
package refactor.business.rank.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZRankSchoolItemVH_ViewBinder implements ViewBinder<FZRankSchoolItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZRankSchoolItemVH target, Object source) {
    return new FZRankSchoolItemVHUnbinder<>(target, finder, source);
  }
}
