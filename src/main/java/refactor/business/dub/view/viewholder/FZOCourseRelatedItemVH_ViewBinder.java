/*
 * Creates the ButterKnife binding object that injects FZOCourseRelatedItemVH's bound views from
 * the given source.
 */
package refactor.business.dub.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZOCourseRelatedItemVH_ViewBinder implements ViewBinder<FZOCourseRelatedItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZOCourseRelatedItemVH target, Object source) {
    return new FZOCourseRelatedItemVH_ViewBinding<>(target, finder, source);
  }
}
