/*
 * Butter Knife binder for FZChooseGradeVH: bind forwards the finder, target holder and source to
 * createUnbinder, which returns a new ChooseGradeVHUnbinder for them.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZChooseGradeVH_ViewBinder implements ViewBinder<FZChooseGradeVH> {
  @Override
  public Unbinder bind(Finder finder, FZChooseGradeVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final FZChooseGradeVH target, Object source) {
    return new ChooseGradeVHUnbinder<>(target, finder, source);
  }
}
