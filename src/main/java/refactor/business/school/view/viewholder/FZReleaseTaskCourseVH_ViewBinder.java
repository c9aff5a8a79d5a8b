/*
 * Binds the course tile holder's views by returning a new FZReleaseTaskCourseVH_Unbinder built
 * from the target, finder and source.
 */
package refactor.business.school.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZReleaseTaskCourseVH_ViewBinder implements ViewBinder<FZReleaseTaskCourseVH> {
  @Override
  public Unbinder bind(Finder finder, FZReleaseTaskCourseVH target, Object source) {
    return new FZReleaseTaskCourseVH_Unbinder<>(target, finder, source);
  }
}
