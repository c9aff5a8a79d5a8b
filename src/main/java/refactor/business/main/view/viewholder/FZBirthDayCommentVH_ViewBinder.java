/*
 * Butter Knife binder for FZBirthDayCommentVH: bind passes the finder, target holder and source
 * unchanged to createUnbinder, which returns a new CommentVHUnbinder for them.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZBirthDayCommentVH_ViewBinder implements ViewBinder<FZBirthDayCommentVH> {
  @Override
  public Unbinder bind(Finder finder, FZBirthDayCommentVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final FZBirthDayCommentVH target, Object source) {
    return new CommentVHUnbinder<>(target, finder, source);
  }
}
