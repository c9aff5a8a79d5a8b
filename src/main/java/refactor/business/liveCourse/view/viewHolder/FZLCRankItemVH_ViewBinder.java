/*
 * Butter Knife binder for FZLCRankItemVH: bind returns a new FZLCRankItemVH_ViewBinding created
 * from the target, finder and source.
 */
package refactor.business.liveCourse.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLCRankItemVH_ViewBinder implements ViewBinder<FZLCRankItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZLCRankItemVH target, Object source) {
    return new FZLCRankItemVH_ViewBinding<>(target, finder, source);
  }
}
