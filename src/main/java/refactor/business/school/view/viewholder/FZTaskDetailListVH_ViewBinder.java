/*
 * Butter Knife binder for the student table row: bind passes the target holder, the finder and the
 * source to ListVHBinding and returns it as the Unbinder.
 */
package refactor.business.school.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTaskDetailListVH_ViewBinder implements ViewBinder<FZTaskDetailListVH> {
  @Override
  public Unbinder bind(Finder finder, FZTaskDetailListVH target, Object source) {
    return new ListVHBinding<>(target, finder, source);
  }
}
