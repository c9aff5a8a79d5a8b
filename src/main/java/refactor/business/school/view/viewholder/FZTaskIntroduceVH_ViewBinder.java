/*
 * Butter Knife binder for the introduction item: bind passes the target holder, the finder and the
 * source to IntroduceVHBinding and returns it as the Unbinder.
 */
package refactor.business.school.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTaskIntroduceVH_ViewBinder implements ViewBinder<FZTaskIntroduceVH> {
  @Override
  public Unbinder bind(Finder finder, FZTaskIntroduceVH target, Object source) {
    return new IntroduceVHBinding<>(target, finder, source);
  }
}
