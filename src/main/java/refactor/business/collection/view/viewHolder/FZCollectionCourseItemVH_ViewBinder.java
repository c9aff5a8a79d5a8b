/*
 * Connects FZCollectionCourseItemVH to its views for ButterKnife. bind forwards to createBinding,
 * which wraps the target, finder and source in a CourseItemVHUnbinder and returns it as the
 * caller's Unbinder.
 */
package refactor.business.collection.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCollectionCourseItemVH_ViewBinder implements ViewBinder<FZCollectionCourseItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZCollectionCourseItemVH target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, FZCollectionCourseItemVH target,
      Object source) {
    return new CourseItemVHUnbinder<>(target, finder, source);
  }
}
