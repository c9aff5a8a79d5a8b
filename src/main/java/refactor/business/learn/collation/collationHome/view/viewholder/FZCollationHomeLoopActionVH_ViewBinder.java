/*
 * Butter Knife binder: bind returns a new FZCollationHomeLoopActionVHUnbinder built from the
 * target, finder and source, and the caller keeps it as the Unbinder.
 */
package refactor.business.learn.collation.collationHome.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCollationHomeLoopActionVH_ViewBinder implements ViewBinder<FZCollationHomeLoopActionVH> {
  @Override
  public Unbinder bind(Finder finder, FZCollationHomeLoopActionVH target, Object source) {
    return new FZCollationHomeLoopActionVHUnbinder<>(target, finder, source);
  }
}
