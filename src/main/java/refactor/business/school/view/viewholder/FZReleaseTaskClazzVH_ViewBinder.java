/*
 * Binds the class picker holder's views by returning a new FZReleaseTaskClazzVH_Unbinder built
 * from the target, finder and source.
 */
package refactor.business.school.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZReleaseTaskClazzVH_ViewBinder implements ViewBinder<FZReleaseTaskClazzVH> {
  @Override
  public Unbinder bind(Finder finder, FZReleaseTaskClazzVH target, Object source) {
    return new FZReleaseTaskClazzVH_Unbinder<>(target, finder, source);
  }
}
