/*
 * Butter Knife binder for the task detail list header: bind passes the target holder, the finder
 * and the source to HeaderVHBinding and returns it as the Unbinder.
 */
package refactor.business.school.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTaskDetailListHeaderVH_ViewBinder implements ViewBinder<FZTaskDetailListHeaderVH> {
  @Override
  public Unbinder bind(Finder finder, FZTaskDetailListHeaderVH target, Object source) {
    return new HeaderVHBinding<>(target, finder, source);
  }
}
