/*
 * Butter Knife binder for the task course card: bind passes the target holder, the finder and the
 * source to DetailVHBinding and returns it as the Unbinder.
 */
package refactor.business.school.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTaskDetailVH_ViewBinder implements ViewBinder<FZTaskDetailVH> {
  @Override
  public Unbinder bind(Finder finder, FZTaskDetailVH target, Object source) {
    return new DetailVHBinding<>(target, finder, source);
  }
}
