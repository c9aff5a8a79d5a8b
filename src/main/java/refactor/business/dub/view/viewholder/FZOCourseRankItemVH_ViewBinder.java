/*
 * Creates the ButterKnife binding object that injects FZOCourseRankItemVH's bound views from the
 * given source.
 */
package refactor.business.dub.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZOCourseRankItemVH_ViewBinder implements ViewBinder<FZOCourseRankItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZOCourseRankItemVH target, Object source) {
    return new FZOCourseRankItemVH_ViewBinding<>(target, finder, source);
  }
}
